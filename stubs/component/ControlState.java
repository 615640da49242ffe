// Stand-in for DKVideoPlayer's ControlWrapper: what PlayerStateListener.onControlStateChanged is given.
package component;

public class ControlState {
}
