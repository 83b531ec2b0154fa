/*
 * Marker type with no fields; any meaning rests on its class alone.
 */
package com.ixnevex.zmdriver.event;

public class UpdateMinePageEvent {
}
