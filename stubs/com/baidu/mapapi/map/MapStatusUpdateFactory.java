// Stand-in for Baidu Map's MapStatusUpdateFactory: makes the change to a given status.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
