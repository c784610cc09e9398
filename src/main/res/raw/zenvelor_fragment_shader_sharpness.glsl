precision mediump float;
uniform sampler2D uTexture;
uniform float sharpness;
uniform float exposure;
varying vec2 vTextureCoord;
varying vec2 vLeftCoord;
varying vec2 vRightCoord;
varying vec2 vTopCoord;
varying vec2 vBottomCoord;

void main() {
    vec4 center = texture2D(uTexture, vTextureCoord);
    vec3 around = texture2D(uTexture, vLeftCoord).rgb + texture2D(uTexture, vRightCoord).rgb
            + texture2D(uTexture, vTopCoord).rgb + texture2D(uTexture, vBottomCoord).rgb;
    // unsharp mask: centre plus its difference from the neighbours, then exposure as a gain
    vec3 sharp = center.rgb * (1.0 + 4.0 * sharpness * 0.25) - around * sharpness * 0.25;
    gl_FragColor = vec4(clamp(sharp * exposure, 0.0, 1.0), center.a);
}
