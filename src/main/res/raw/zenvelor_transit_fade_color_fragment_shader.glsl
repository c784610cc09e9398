precision mediump float;
uniform sampler2D uTexture;
uniform float uTime;
uniform float uDuration;
uniform int uExtra;
varying vec2 vTextureCoord;

void main() {
    float progress = uDuration > 0.0 ? clamp(uTime / uDuration, 0.0, 1.0) : 1.0;
    vec4 color = texture2D(uTexture, vTextureCoord);
    vec3 target = uExtra == 1 ? vec3(1.0) : vec3(0.0);
    // fully the colour at the middle, where the stages change
    float amount = 1.0 - abs(progress * 2.0 - 1.0);
    gl_FragColor = vec4(mix(color.rgb, target, amount), color.a);
}
