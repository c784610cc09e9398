precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uFilterTexture;
varying vec2 vTextureCoord;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    vec4 warm = texture2D(uFilterTexture, vTextureCoord);
    // multiply by the warm tone, then keep most of the original brightness
    vec3 toned = color.rgb * warm.rgb;
    gl_FragColor = vec4(mix(color.rgb, toned, 0.35 * warm.a), color.a);
}
