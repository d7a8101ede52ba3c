// Stand-in for the Spine 2 runtime (com.esotericsoftware.spine): only what the game's code calls.
package com.esotericsoftware.spine;

/**
 * A keyed animation event. The game only receives it in AnimationStateListener.event; the
 * stand-in's SkeletonJson reads no events, so none is ever fired.
 */
public class Event {
}
