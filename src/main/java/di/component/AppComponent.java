package di.component;

import app.auth.data.AuthenticationApiImpl;
import app.common.util.context.ContextUtils;
import app.password.reset.repo.SetPasswordRepository;
import app.ui.bindings.forgotpassword.DefaultAccountRepository;
import app.verification.VerificationFailure;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.norvivex.slm.SLMApplication;
import com.norvivex.slm.ui.user.authentication.AuthenticationActivity;
import com.norvivex.slm.ui.user.authentication.AuthenticationViewModel;
import com.norvivex.slm.ui.user.forgot.ForgotPasswordActivity;
import com.norvivex.slm.ui.user.forgot.ForgotPasswordViewModel;
import com.norvivex.slm.ui.user.upate.SetPasswordActivity;
import com.norvivex.slm.ui.user.upate.SetPasswordViewModel;
import com.norvivex.slm.ui.user.verification.VerificationCodeActivity;
import com.norvivex.slm.ui.user.verification.VerificationCodeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * @Desc：application component that wires the user screens
 */
public final class AppComponent extends TaskBase {

    /**
     * Handed to each ActivityRetainedCBuilder, so later scopes reach the application-level
     * providers through one reference.
     */
    public final AppComponent self = this;

    public final OooOO0.OooO00o.OooO00o.OooO0OO.OooO0Oo.OooOO0_2 applicationContextModule;

    public OooOO0O.OooO00o.OooO00o<AuthenticationApiImpl> authenticationApiImplProvider;

    public OooOO0O.OooO00o.OooO00o<DefaultAccountRepository> defaultAccountRepositoryProvider;

    public OooOO0O.OooO00o.OooO00o<SetPasswordRepository> setPasswordRepositoryProvider;

    public OooOO0O.OooO00o.OooO00o<VerificationFailure> verificationFailureProvider;

    /**
     * Builds all four application-level providers up front. View model providers read these fields
     * when get is called, so this constructor must finish before any view model is requested.
     */
    public AppComponent(OooOO0.OooO00o.OooO00o.OooO0OO.OooO0Oo.OooOO0_2 applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // every binding is wrapped in a caching provider unless it already is one
        OooOO0O.OooO00o.OooO00o provider0 = new SwitchingProvider<>(this, 0);
        Object uninitialized = OooOO0.OooO0O0.OooO00o.OooO0OO;
        // The instanceof check keeps an already-wrapped provider from being wrapped twice. A fresh
        // SwitchingProvider never passes it, so the wrap always happens here.
        authenticationApiImplProvider = !(provider0 instanceof OooOO0.OooO0O0.OooO00o) ? new OooOO0.OooO0O0.OooO00o(provider0) : provider0;
        OooOO0O.OooO00o.OooO00o provider1 = new SwitchingProvider<>(this, 1);
        defaultAccountRepositoryProvider = !(provider1 instanceof OooOO0.OooO0O0.OooO00o) ? new OooOO0.OooO0O0.OooO00o(provider1) : provider1;
        OooOO0O.OooO00o.OooO00o provider2 = new SwitchingProvider<>(this, 2);
        setPasswordRepositoryProvider = !(provider2 instanceof OooOO0.OooO0O0.OooO00o) ? new OooOO0.OooO0O0.OooO00o(provider2) : provider2;
        OooOO0O.OooO00o.OooO00o provider3 = new SwitchingProvider<>(this, 3);
        verificationFailureProvider = !(provider3 instanceof OooOO0.OooO0O0.OooO00o) ? new OooOO0.OooO0O0.OooO00o(provider3) : provider3;
    }

    @Override
    public OooOO0.OooO00o.OooO00o.OooO0OO.OooO00o.OooO0O0 OooO0O0() {
        // Each call returns a new builder bound to this component.
        return new ActivityRetainedCBuilder(self);
    }

    /**
     * Injects nothing, so SLMApplication receives no members from this component.
     */
    @Override
    public void inject(SLMApplication slmApplication) {

    }

    /**
     * One class serves four bindings chosen by id. Ids 0 to 3 must stay in step with the
     * constructor, and a wrong id only fails later, with AssertionError on get.
     */
    public static final class SwitchingProvider<T> implements OooOO0O.OooO00o.OooO00o<T> {

        public final int id;

        public SwitchingProvider(AppComponent singletonCImpl, int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Every call builds a new instance, so any reuse comes from the wrapper set up in the
            // constructor.
            switch (id) {
                case 0:
                    return (T) new AuthenticationApiImpl();
                case 1:
                    return (T) new DefaultAccountRepository();
                case 2:
                    return (T) new SetPasswordRepository();
                case 3:
                    return (T) new VerificationFailure();
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Activity-retained scope that holds one lifecycle provider and hands itself to every
     * ActivityCBuilder it creates.
     */
    public static final class ActivityRetainedCImpl extends ComponentManagerBase {

        public final ActivityRetainedCImpl self = this;

        public final AppComponent singletonCImpl;

        public OooOO0O.OooO00o.OooO00o provideActivityRetainedLifecycleProvider;

        public ActivityRetainedCImpl(AppComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            OooOO0O.OooO00o.OooO00o provider = new SwitchingProvider<>(singletonCImpl, this, 0);
            Object uninitialized = OooOO0.OooO0O0.OooO00o.OooO0OO;
            provideActivityRetainedLifecycleProvider = !(provider instanceof OooOO0.OooO0O0.OooO00o) ? new OooOO0.OooO0O0.OooO00o(provider) : provider;
        }

        @Override
        public OooOO0.OooO00o.OooO00o.OooO00o OooO00o() {
            // The field is a raw provider, so the result is cast. The cast fails if the switching
            // provider returns an unrelated type.
            return (OooOO0.OooO00o.OooO00o.OooO00o) provideActivityRetainedLifecycleProvider.get();
        }

        @Override
        public OooOO0.OooO00o.OooO00o.OooO0OO.OooO00o.OooO00o OooO0O0() {
            return new ActivityCBuilder(singletonCImpl, self);
        }

        /**
         * The id is ignored and every get builds the same type. Reuse depends on the wrapper from
         * the constructor.
         */
        public static final class SwitchingProvider<T> implements OooOO0O.OooO00o.OooO00o<T> {

            public SwitchingProvider(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) new OooOO0.OooO00o.OooO00o.OooO0OO.OooO0OO.OooO0OO.OooO0o();
            }
        }
    }

    /**
     * View-model scope whose four providers are left unwrapped, so each get builds a new view
     * model around the application-level dependency.
     */
    public static final class ViewModelCImpl extends BaseViewModelFactory {

        public final ViewModelCImpl self = this;

        public final AppComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public OooOO0O.OooO00o.OooO00o<AuthenticationViewModel> authenticationViewModelProvider;

        public OooOO0O.OooO00o.OooO00o<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

        public OooOO0O.OooO00o.OooO00o<SetPasswordViewModel> setPasswordViewModelProvider;

        public OooOO0O.OooO00o.OooO00o<VerificationCodeViewModel> verificationCodeViewModelProvider;

        public ViewModelCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.authenticationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 0);
            this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 1);
            this.setPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 2);
            this.verificationCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 3);
        }

        @Override
        public Map<String, OooOO0O.OooO00o.OooO00o<ViewModel>> OooO00o() {
            // Capacity 4 matches the four entries put below.
            OooOO0.OooO0O0.OooO0O0 mapBuilder = new OooOO0.OooO0O0.OooO0O0<>(4);
            // Keys are fully qualified view model class names. They must match the strings listed
            // in ActivityCImpl exactly as spelled, including the upate package.
            mapBuilder.OooO00o.put("com.norvivex.slm.ui.user.authentication.AuthenticationViewModel", authenticationViewModelProvider);
            mapBuilder.OooO00o.put("com.norvivex.slm.ui.user.forgot.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
            mapBuilder.OooO00o.put("com.norvivex.slm.ui.user.upate.SetPasswordViewModel", setPasswordViewModelProvider);
            mapBuilder.OooO00o.put("com.norvivex.slm.ui.user.verification.VerificationCodeViewModel", verificationCodeViewModelProvider);
            // With four entries the empty branch is never taken. The unmodifiable view stops
            // callers from changing the bindings.
            return mapBuilder.OooO00o.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.OooO00o);
        }

        public static final class SwitchingProvider<T> implements OooOO0O.OooO00o.OooO00o<T> {

            public final AppComponent singletonCImpl;

            public final int id;

            public SwitchingProvider(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Ids must match those given in the ViewModelCImpl constructor, and an unknown id
                // throws AssertionError.
                switch (id) {
                case 0:
                    // com.norvivex.slm.ui.user.authentication.AuthenticationViewModel
                    return (T) new AuthenticationViewModel(singletonCImpl.authenticationApiImplProvider.get());
                case 1:
                    // com.norvivex.slm.ui.user.forgot.ForgotPasswordViewModel
                    return (T) new ForgotPasswordViewModel(singletonCImpl.defaultAccountRepositoryProvider.get());
                case 2:
                    // com.norvivex.slm.ui.user.upate.SetPasswordViewModel
                    return (T) new SetPasswordViewModel(singletonCImpl.setPasswordRepositoryProvider.get());
                case 3:
                    // com.norvivex.slm.ui.user.verification.VerificationCodeViewModel
                    return (T) new VerificationCodeViewModel(singletonCImpl.verificationFailureProvider.get());
                default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity scope that keeps both parent components, so the view model factory it builds can
     * reach their providers.
     */
    public static final class ActivityCImpl extends ActivityComponent {

        public final AppComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public OooOO0.OooO00o.OooO00o.OooO0OO.OooO0O0.OooO0O0 OooO00o() {
            Application application = ContextUtils.getApplication(singletonCImpl.applicationContextModule.OooO00o);
            // Throws NullPointerException with this message if no Application can be resolved from
            // the stored context.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // keys of the view models created by the hilt factory
            ArrayList<String> list = new ArrayList<>(4);
            list.add("com.norvivex.slm.ui.user.authentication.AuthenticationViewModel");
            list.add("com.norvivex.slm.ui.user.forgot.ForgotPasswordViewModel");
            list.add("com.norvivex.slm.ui.user.upate.SetPasswordViewModel");
            list.add("com.norvivex.slm.ui.user.verification.VerificationCodeViewModel");
            // Picks the smallest fitting set. Four distinct keys always reach the unmodifiable
            // HashSet branch, where duplicates would collapse.
            Set<String> set = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            // A new builder on each call, sharing this activity's parent components.
            ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
            return new OooOO0.OooO00o.OooO00o.OooO0OO.OooO0O0.OooO0O0(application, set, viewModelCBuilder);
        }

        /**
         * The four activity hooks below inject nothing into their activities.
         */
        @Override
        public void RegisterAuthenticationActivity(AuthenticationActivity activity) {

        }

        @Override
        public void inject(ForgotPasswordActivity forgotPasswordActivity) {
        }

        @Override
        public void inject(SetPasswordActivity setPasswordActivity) {

        }

        @Override
        public void inject(VerificationCodeActivity verificationCodeActivity) {

        }
    }

    /**
     * Carries both parent components for view model creation.
     */
    public static final class ViewModelCBuilder implements OooOO0.OooO00o.OooO00o.OooO0OO.OooO00o.OooO0OO {

        public SavedStateHandle savedStateHandle;

        public final AppComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Carries both parent components; the activity field starts null.
     */
    public static final class ActivityCBuilder implements OooOO0.OooO00o.OooO00o.OooO0OO.OooO00o.OooO00o {

        public Activity activity;

        public final AppComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    public static final class ActivityRetainedCBuilder implements OooOO0.OooO00o.OooO00o.OooO0OO.OooO00o.OooO0O0 {

        public final AppComponent singletonCImpl;

        public ActivityRetainedCBuilder(AppComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }
}
