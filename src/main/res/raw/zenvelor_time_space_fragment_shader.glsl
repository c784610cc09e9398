precision mediump float;
uniform sampler2D uTexture;
uniform float uTime;
uniform float uDuration;
uniform int uExtra;
varying vec2 vTextureCoord;

void main() {
    float flow = uDuration > 0.0 ? fract(uTime / uDuration) : 0.0;
    vec2 centered = vTextureCoord - 0.5;
    float radius = length(centered);
    // rings of the picture scaled by log distance, moving outwards with time
    float ring = fract(log(max(radius, 0.001) * 2.0 + 1.0) * 3.0 - flow);
    vec2 coord = 0.5 + centered / max(radius, 0.001) * ring * 0.5;
    gl_FragColor = mix(texture2D(uTexture, vTextureCoord), texture2D(uTexture, coord), 0.5);
}
