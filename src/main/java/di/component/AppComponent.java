/*
 * Wires the user screens' dependencies as a chain of nested components: this application-level
 * object creates four cached providers for the API and repository objects, then hands out builders
 * for retained components. Each ActivityRetainedCImpl supplies a retained lifecycle and builds
 * ActivityCImpl objects. Each ActivityCImpl gives the view model factory a set of class-name keys
 * and a ViewModelCBuilder. Each ViewModelCImpl maps those keys to providers that build view models
 * from the singleton providers. Calls must run in that order, since each level is built from
 * references to the levels above it.
 */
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

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * @Desc：application component that wires the user screens
 */
public final class AppComponent extends TaskBase {

    /**
     * Points at this same object and is passed to the retained builder, so every nested component
     * reaches the same singleton providers.
     */
    public final AppComponent self = this;

    /**
     * Kept so that ActivityCImpl can later turn the application context into an Application for
     * the view model factory.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * The four provider fields are assigned only in the constructor and read by the view model
     * SwitchingProvider, so every view model of a given type shares one instance of its
     * dependency.
     */
    public Provider<AuthenticationApiImpl> authenticationApiImplProvider;

    public Provider<DefaultAccountRepository> defaultAccountRepositoryProvider;

    public Provider<SetPasswordRepository> setPasswordRepositoryProvider;

    public Provider<VerificationFailure> verificationFailureProvider;

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // every binding is wrapped in a caching provider unless it already is one
        Provider provider0 = new SwitchingProvider<>(this, 0);
        // DoubleCheck keeps the first object get() builds and returns it on each later call; the
        // ids 0 to 3 passed above must match the cases in SwitchingProvider.get, or the wrong type
        // is cast and returned.
        authenticationApiImplProvider = DoubleCheck.provider(provider0);
        Provider provider1 = new SwitchingProvider<>(this, 1);
        defaultAccountRepositoryProvider = DoubleCheck.provider(provider1);
        Provider provider2 = new SwitchingProvider<>(this, 2);
        setPasswordRepositoryProvider = DoubleCheck.provider(provider2);
        Provider provider3 = new SwitchingProvider<>(this, 3);
        verificationFailureProvider = DoubleCheck.provider(provider3);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder is returned on each call, and each build creates a separate
        // ActivityRetainedCImpl sharing this component's providers.
        return new ActivityRetainedCBuilder(self);
    }

    @Override
    public void inject(SLMApplication slmApplication) {

    }

    /**
     * One class serves all four singleton bindings, chosen by id; the component argument is not
     * stored, and nothing is constructed until get is called.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final int id;

        public SwitchingProvider(AppComponent singletonCImpl, int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // For example, id 2 builds a SetPasswordRepository; any id outside 0 to 3 throws an
            // AssertionError carrying that id.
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
     * Lives for one retained scope, holding the retained lifecycle and handing out activity
     * builders that share it.
     */
    public static final class ActivityRetainedCImpl extends ComponentManagerBase {

        public final ActivityRetainedCImpl self = this;

        public final AppComponent singletonCImpl;

        public Provider provideActivityRetainedLifecycleProvider;

        public ActivityRetainedCImpl(AppComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            // The id given here is not read: this nested provider always returns the retained
            // lifecycle, and DoubleCheck keeps one lifecycle per retained component.
            Provider provider = new SwitchingProvider<>(singletonCImpl, this, 0);
            provideActivityRetainedLifecycleProvider = DoubleCheck.provider(provider);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is needed because the provider field is declared without a type argument.
            return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Every activity component built here shares this retained component and its
            // lifecycle.
            return new ActivityCBuilder(singletonCImpl, self);
        }

        public static final class SwitchingProvider<T> implements Provider<T> {

            public SwitchingProvider(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * One instance is built per request through ViewModelCBuilder; it keeps references to the two
     * parent components and one provider per view model type.
     */
    public static final class ViewModelCImpl extends BaseViewModelFactory {

        public final ViewModelCImpl self = this;

        public final AppComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public Provider<AuthenticationViewModel> authenticationViewModelProvider;

        public Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

        public Provider<SetPasswordViewModel> setPasswordViewModelProvider;

        public Provider<VerificationCodeViewModel> verificationCodeViewModelProvider;

        public ViewModelCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // These providers are not wrapped in DoubleCheck, so each get creates a new view
            // model, while the dependency passed in still comes from the cached singleton
            // provider.
            this.authenticationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 0);
            this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 1);
            this.setPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 2);
            this.verificationCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 3);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names, and they must match the set built in
            // ActivityCImpl; the capacity of 4 equals the number of entries put.
            MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(4);
            mapBuilder.put("com.norvivex.slm.ui.user.authentication.AuthenticationViewModel", authenticationViewModelProvider);
            mapBuilder.put("com.norvivex.slm.ui.user.forgot.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
            mapBuilder.put("com.norvivex.slm.ui.user.upate.SetPasswordViewModel", setPasswordViewModelProvider);
            mapBuilder.put("com.norvivex.slm.ui.user.verification.VerificationCodeViewModel", verificationCodeViewModelProvider);
            return mapBuilder.build();
        }

        /**
         * Stores only the singleton component and the id, since every view model here needs
         * nothing but a singleton dependency.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            public final AppComponent singletonCImpl;

            public final int id;

            public SwitchingProvider(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // For example, id 1 builds a ForgotPasswordViewModel around the one cached
                // DefaultAccountRepository; an unknown id throws an AssertionError.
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
     * Built once per activity by ActivityCBuilder; the activity argument is not kept.
     */
    public static final class ActivityCImpl extends ActivityComponent {

        public final AppComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The Application is derived from the module's context; if that lookup yields null,
            // requireNonNull throws a NullPointerException with the message given.
            Application application = ContextUtils.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // keys of the view models created by the hilt factory
            ArrayList<String> list = new ArrayList<>(4);
            list.add("com.norvivex.slm.ui.user.authentication.AuthenticationViewModel");
            list.add("com.norvivex.slm.ui.user.forgot.ForgotPasswordViewModel");
            list.add("com.norvivex.slm.ui.user.upate.SetPasswordViewModel");
            list.add("com.norvivex.slm.ui.user.verification.VerificationCodeViewModel");
            // With zero keys this yields the empty set, with one a singleton set, and otherwise an
            // unmodifiable HashSet; the four keys above take the last branch.
            Set<String> set = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            // A fresh builder on each call shares both parent components, so view models built
            // through it read the same singleton providers.
            ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
            return new DefaultViewModelFactories.InternalFactoryFactory(application, set, viewModelCBuilder);
        }

        /**
         * This and the three inject methods below have no body, so no fields of these activities
         * are assigned by this component.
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
     * savedStateHandle should be set before build; if it is never called, null is passed to
     * ViewModelCImpl.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {

        public SavedStateHandle savedStateHandle;

        public final AppComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelCImpl build() {
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
        }
    }

    /**
     * activity should be set before build, or null is passed to ActivityCImpl.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {

        public Activity activity;

        public final AppComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityCImpl build() {
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Holds only the singleton component, because a retained component needs nothing else to be
     * built.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

        public final AppComponent singletonCImpl;

        public ActivityRetainedCBuilder(AppComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCImpl build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }
}
