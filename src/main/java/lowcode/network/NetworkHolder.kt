package lowcode.network

import OooOOOO.o000000
import OooOOo.o000OOo

class NetworkHolder {
    /**
     * Must be assigned before first read, otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var client:o000000
    lateinit var retrofit: o000OOo

    companion object {
        /**
         * Default lazy is synchronized, so only one holder is created.
         */
        val lazyInstance = lazy { NetworkHolder() }
    }
}
