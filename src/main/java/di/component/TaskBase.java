package di.component;

import OooOO0.OooO00o.OooO00o.OooO0OO.OooO0OO.OooO0OO;
import OooOO0.OooO00o.OooO0O0.OooO00o;

/**
 * @Desc：base of the application component
 */
public abstract class TaskBase implements ApplicationInjector, OooO0OO.OooO00o, OooO00o {

}
