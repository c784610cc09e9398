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
    float direction = uExtra == 1 ? -1.0 : 1.0;
    bool first = progress < 0.5;
    // the first stage turns away and shrinks, the second turns in and grows
    float local = first ? progress * 2.0 : (1.0 - progress) * 2.0;
    float angle = direction * local * 3.14159265;
    float scale = 1.0 - local * 0.8;
    vec2 centered = (vTextureCoord - 0.5) * vec2(uRatio, 1.0);
    centered = mat2(cos(angle), sin(angle), -sin(angle), cos(angle)) * centered / scale;
    vec2 coord = centered / vec2(uRatio, 1.0) + 0.5;
    vec4 color = first ? texture2D(uTexture, coord) : texture2D(uTexture1, coord);
    float inside = step(0.0, coord.x) * step(coord.x, 1.0) * step(0.0, coord.y) * step(coord.y, 1.0);
    gl_FragColor = color * inside;
}
