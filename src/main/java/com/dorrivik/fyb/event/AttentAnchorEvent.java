package com.dorrivik.fyb.event;

/**
 * Posted on EventBus when the user asks to follow or unfollow the anchor of the live room in front
 * (AnchorInfoDialog); LookLiveAct sends the toggle.
 */
public class AttentAnchorEvent {
}
