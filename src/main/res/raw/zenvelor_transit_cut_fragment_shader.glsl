precision mediump float;
uniform sampler2D uTexture;
uniform float uTime;
uniform float uDuration;
uniform int uExtra;
varying vec2 vTextureCoord;

void main() {
    // the frame itself: the timeline switches stages at the cut
    gl_FragColor = texture2D(uTexture, vTextureCoord);
}
