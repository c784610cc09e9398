precision mediump float;
uniform sampler2D uLastTexture;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
uniform float thresholdSensitivity;
uniform float smoothing;
uniform vec3 colorToReplace;

void main() {
    vec4 base = texture2D(uLastTexture, vTextureCoord);
    vec4 overlay = texture2D(uTexture, vTextureCoord);
    // chroma key in YCbCr: overlay pixels close to colorToReplace become transparent
    float maskY = 0.2989 * colorToReplace.r + 0.5866 * colorToReplace.g + 0.1145 * colorToReplace.b;
    float maskCr = 0.7132 * (colorToReplace.r - maskY);
    float maskCb = 0.5647 * (colorToReplace.b - maskY);
    float y = 0.2989 * overlay.r + 0.5866 * overlay.g + 0.1145 * overlay.b;
    float cr = 0.7132 * (overlay.r - y);
    float cb = 0.5647 * (overlay.b - y);
    float blendValue = smoothstep(thresholdSensitivity, thresholdSensitivity + smoothing,
            distance(vec2(cr, cb), vec2(maskCr, maskCb)));
    gl_FragColor = mix(base, vec4(overlay.rgb, base.a), blendValue * overlay.a);
}
