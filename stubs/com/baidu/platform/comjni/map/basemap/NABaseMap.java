// Stand-in for the Baidu map engine's native map handle (native library, not here): only its read-write lock (a, as named in the published jar).
package com.baidu.platform.comjni.map.basemap;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NABaseMap {
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    public static ReadWriteLock a(NABaseMap map) { return map.lock; }
}
