/*
 * Holds one AudioSource reference, null until one is assigned.
 */
package camera.audio;

public class AudioSourceHolder {
    public AudioSource source;
}
