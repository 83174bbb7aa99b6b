package di.component;

import OooOO0.OooO00o.OooO0O0.OooO00o;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * @Desc：hilt base view model factory
 */
public abstract class BaseViewModelFactory implements HiltViewModelFactory.OooO0O0, OooO00o {
}
