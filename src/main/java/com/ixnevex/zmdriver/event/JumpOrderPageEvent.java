/*
 * Plain holder for one page position, set once by the constructor.
 */
package com.ixnevex.zmdriver.event;

public class JumpOrderPageEvent {
    public int pagePosition;

    public JumpOrderPageEvent(int pagePosition) {
        this.pagePosition = pagePosition;
    }
}
