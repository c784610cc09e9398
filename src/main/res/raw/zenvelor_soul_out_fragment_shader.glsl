precision mediump float;
uniform sampler2D uTexture;
uniform float uTime;
uniform float uDuration;
uniform int uExtra;
varying vec2 vTextureCoord;

void main() {
    float cycle = uDuration > 0.0 ? fract(uTime / uDuration) : 0.0;
    vec4 color = texture2D(uTexture, vTextureCoord);
    // the ghost grows to 1.8 times and fades out over one cycle
    vec2 ghostCoord = 0.5 + (vTextureCoord - 0.5) / (1.0 + 0.8 * cycle);
    vec4 ghost = texture2D(uTexture, ghostCoord);
    gl_FragColor = mix(color, ghost, 0.4 * (1.0 - cycle));
}
