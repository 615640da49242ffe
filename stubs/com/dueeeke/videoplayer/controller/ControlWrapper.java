// Stand-in for DKVideoPlayer's ControlWrapper: what IControlComponent.attach is given.
package com.dueeeke.videoplayer.controller;

/**
 * Empty here, unlike DKVideoPlayer's, which wraps the player and controller for its components.
 */
public class ControlWrapper {
}
