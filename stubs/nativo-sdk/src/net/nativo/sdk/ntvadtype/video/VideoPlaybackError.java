// Stand-in for the Nativo SDK, which no registry here serves: the members the app calls.
package net.nativo.sdk.ntvadtype.video;

/** Why a sponsored video stopped. */
public class VideoPlaybackError {
}
