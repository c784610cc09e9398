precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uFilterTexture;
varying vec2 vTextureCoord;
uniform mat3 uGlobalTexCoordMatrix;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    vec2 lightCoord = (uGlobalTexCoordMatrix * vec3(vTextureCoord, 1.0)).xy;
    vec4 light = texture2D(uFilterTexture, lightCoord);
    // screen the light texture over the frame
    vec3 screen = 1.0 - (1.0 - color.rgb) * (1.0 - light.rgb);
    gl_FragColor = vec4(mix(color.rgb, screen, light.a * 0.6), color.a);
}
