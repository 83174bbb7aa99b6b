/*
 * Declares how the application object receives its injected members.
 */
package di.component;

import com.norvivex.slm.SLMApplication;

/**
 * @Desc： application injector
 */
public interface ApplicationInjector {

    void inject(SLMApplication application);
}
