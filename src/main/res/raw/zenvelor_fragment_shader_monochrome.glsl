precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
uniform float intensity;
uniform vec3 filterColor;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    float luminance = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));
    vec3 desat = vec3(luminance);
    // overlay the tint colour on the grey image
    vec3 tinted = vec3(
        desat.r < 0.5 ? 2.0 * desat.r * filterColor.r : 1.0 - 2.0 * (1.0 - desat.r) * (1.0 - filterColor.r),
        desat.g < 0.5 ? 2.0 * desat.g * filterColor.g : 1.0 - 2.0 * (1.0 - desat.g) * (1.0 - filterColor.g),
        desat.b < 0.5 ? 2.0 * desat.b * filterColor.b : 1.0 - 2.0 * (1.0 - desat.b) * (1.0 - filterColor.b));
    gl_FragColor = vec4(mix(color.rgb, tinted, intensity), color.a);
}
