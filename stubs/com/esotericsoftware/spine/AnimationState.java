// Stand-in for the Spine 2 runtime (com.esotericsoftware.spine): only what the game's code calls.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonData.Animation;

/**
 * Plays animations on numbered tracks. update(delta) advances each track and tells the listeners:
 * start when an entry becomes current, complete(track, loopCount) at the end of the animation and
 * of every later loop, end when an entry is replaced or a non-looping one has finished.
 */
public class AnimationState {
	private final AnimationStateData data;
	private final Array<TrackEntry> tracks = new Array<TrackEntry>();
	private final Array<AnimationStateListener> listeners = new Array<AnimationStateListener>();
	private float timeScale = 1;

	public AnimationState(AnimationStateData data) {
		this.data = data;
	}

	public void update(float delta) {
		delta *= timeScale;
		for (int i = 0; i < tracks.size; i++) {
			TrackEntry current = tracks.get(i);
			if (current == null) continue;
			float lastTime = current.time;
			current.time += delta;
			float endTime = current.animation.duration;
			if (current.loop ? lastTime % endTime > current.time % endTime
					: lastTime < endTime && current.time >= endTime) {
				int count = (int)(current.time / endTime);
				// Listeners added by a listener are called from the next completion on.
				for (int ii = 0, n = listeners.size; ii < n; ii++)
					listeners.get(ii).complete(i, count);
			}
			// A listener may have set another animation on this track.
			if (tracks.get(i) != current) continue;
			TrackEntry next = current.next;
			if (next != null) {
				float nextTime = current.time - next.delay;
				if (nextTime >= 0) {
					next.time = nextTime;
					setCurrent(i, next);
				}
			} else if (!current.loop && current.time >= endTime) {
				// The skeleton keeps the animation's last pose.
				tracks.set(i, null);
				for (int ii = 0, n = listeners.size; ii < n; ii++)
					listeners.get(ii).end(i);
			}
		}
	}

	/** Poses the skeleton's keyed bones from the current entry of each track. */
	public void apply(Skeleton skeleton) {
		for (int i = 0; i < tracks.size; i++) {
			TrackEntry current = tracks.get(i);
			if (current != null) current.animation.apply(skeleton, current.time, current.loop);
		}
	}

	/** Plays the animation at once on the track, dropping what was playing or queued there. */
	public void setAnimation(int trackIndex, String animationName, boolean loop) {
		setCurrent(trackIndex, new TrackEntry(findAnimation(animationName), loop));
	}

	/**
	 * Queues the animation after the track's last entry. It starts delay seconds after the entry
	 * before it started; a delay of 0 or less counts from that entry's end.
	 */
	public void addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
		TrackEntry entry = new TrackEntry(findAnimation(animationName), loop);
		TrackEntry last = expandToIndex(trackIndex);
		if (last == null) {
			setCurrent(trackIndex, entry);
			return;
		}
		while (last.next != null)
			last = last.next;
		last.next = entry;
		if (delay <= 0) delay += last.animation.duration;
		entry.delay = delay;
	}

	public void setTimeScale(float timeScale) {
		this.timeScale = timeScale;
	}

	public void addListener(AnimationStateListener listener) {
		listeners.add(listener);
	}

	private Animation findAnimation(String animationName) {
		Animation animation = data.skeletonData.findAnimation(animationName);
		if (animation == null) throw new IllegalArgumentException("Animation not found: " + animationName);
		return animation;
	}

	private TrackEntry expandToIndex(int index) {
		while (tracks.size <= index)
			tracks.add(null);
		return tracks.get(index);
	}

	private void setCurrent(int index, TrackEntry entry) {
		TrackEntry current = expandToIndex(index);
		tracks.set(index, entry);
		if (current != null) {
			for (int i = 0, n = listeners.size; i < n; i++)
				listeners.get(i).end(index);
		}
		for (int i = 0, n = listeners.size; i < n; i++)
			listeners.get(i).start(index);
	}

	private static class TrackEntry {
		final Animation animation;
		final boolean loop;
		float time, delay;
		TrackEntry next;

		TrackEntry(Animation animation, boolean loop) {
			this.animation = animation;
			this.loop = loop;
		}
	}

	public interface AnimationStateListener {
		void start(int trackIndex);

		void event(int trackIndex, Event event);

		/** loopCount is the number of times the animation has been played through. */
		void complete(int trackIndex, int loopCount);

		void end(int trackIndex);
	}
}
