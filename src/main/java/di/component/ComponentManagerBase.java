package di.component;

import OooOO0.OooO00o.OooO00o.OooO0O0.OooO00o;
import OooOO0.OooO00o.OooO00o.OooO0OO.OooO0OO.OooO0OO;

/**
 * @Desc：hilt base component
 */
public abstract class ComponentManagerBase implements OooO00o, OooOO0.OooO00o.OooO00o.OooO0OO.OooO0OO.OooO00o.OooO00o_2,
        OooO0OO.OooO0OO_2, OooOO0.OooO00o.OooO0O0.OooO00o {
}
