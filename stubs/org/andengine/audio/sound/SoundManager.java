// Stand-in for AndEngine's SoundManager. There is no audio device here, so it holds no players:
// the engine has one only when its options ask for sound, and sounds are made through it.
package org.andengine.audio.sound;

public class SoundManager
{
}
