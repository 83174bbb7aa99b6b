package lowcode.network.builder

import OooOOOO.o000000
import OooOOo.o000OOo

class ClientBuilders {
    /**
     * Both builders must be assigned before being read.
     */
    lateinit var builder: o000000.OooO00o
    lateinit var retrofitBuilder: o000OOo.OooO0O0
}
