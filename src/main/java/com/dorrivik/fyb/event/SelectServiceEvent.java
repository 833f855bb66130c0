/*
 * Two public strings, set once by the constructor and read directly by the receiver.
 */
package com.dorrivik.fyb.event;

/**
 * A service point booked from its detail screen: its name and id.
 */
public class SelectServiceEvent {

    public String name;
    public String pointid;

    public SelectServiceEvent(String name, String pointid) {
        this.name = name;
        this.pointid = pointid;
    }
}
