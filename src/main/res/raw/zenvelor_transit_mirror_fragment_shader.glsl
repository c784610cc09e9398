precision mediump float;
uniform sampler2D uTexture;
uniform float uTime;
uniform float uDuration;
uniform int uExtra;
varying vec2 vTextureCoord;

void main() {
    float progress = uDuration > 0.0 ? clamp(uTime / uDuration, 0.0, 1.0) : 1.0;
    // the picture slides one way and repeats mirrored; the slide peaks at the cut
    float shift = 1.0 - abs(progress * 2.0 - 1.0);
    vec2 dir = vec2(0.0);
    if (uExtra == 0) dir = vec2(0.0, 1.0);
    else if (uExtra == 1) dir = vec2(0.0, -1.0);
    else if (uExtra == 2) dir = vec2(-1.0, 0.0);
    else if (uExtra == 3) dir = vec2(1.0, 0.0);
    else if (uExtra == 4) dir = vec2(-1.0, 1.0);
    else if (uExtra == 5) dir = vec2(-1.0, -1.0);
    else if (uExtra == 6) dir = vec2(1.0, 1.0);
    else dir = vec2(1.0, -1.0);
    vec2 coord = vTextureCoord - dir * shift;
    // reflect into 0..1
    coord = 1.0 - abs(mod(coord, 2.0) - 1.0);
    gl_FragColor = texture2D(uTexture, coord);
}
