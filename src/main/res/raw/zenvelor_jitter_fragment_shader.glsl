precision mediump float;
uniform sampler2D uTexture;
uniform float uTime;
uniform float uDuration;
uniform int uExtra;
varying vec2 vTextureCoord;

void main() {
    float cycle = uDuration > 0.0 ? fract(uTime / uDuration) : 0.0;
    float scale = 1.0 + 0.1 * cycle;
    vec2 coord = 0.5 + (vTextureCoord - 0.5) / scale;
    vec2 offset = vec2(0.01, 0.01) * cycle;
    vec4 red = texture2D(uTexture, coord + offset);
    vec4 green = texture2D(uTexture, coord);
    vec4 blue = texture2D(uTexture, coord - offset);
    gl_FragColor = vec4(red.r, green.g, blue.b, green.a);
}
