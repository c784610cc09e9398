precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uTexture1;
uniform float uTime;
uniform float uDuration;
uniform float uRatio;
uniform int uExtra;
varying vec2 vTextureCoord;
varying vec2 vTextureCoord1;

void main() {
    float progress = uDuration > 0.0 ? clamp(uTime / uDuration, 0.0, 1.0) : 1.0;
    vec2 dir = vec2(0.0, 1.0);
    if (uExtra == 1) dir = vec2(0.0, -1.0);
    else if (uExtra == 2) dir = vec2(-1.0, 0.0);
    else if (uExtra == 3) dir = vec2(1.0, 0.0);
    // both stages move together; the second pushes the first out
    vec2 coord = vTextureCoord - dir * progress;
    if (coord.x >= 0.0 && coord.x <= 1.0 && coord.y >= 0.0 && coord.y <= 1.0) {
        gl_FragColor = texture2D(uTexture, coord);
    } else {
        gl_FragColor = texture2D(uTexture1, coord + dir);
    }
}
