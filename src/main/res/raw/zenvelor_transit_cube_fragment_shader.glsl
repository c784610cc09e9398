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
    // the cube turns left: the first face narrows to the left, the second comes in from the right
    float edge = 1.0 - progress;
    vec2 uv = vTextureCoord;
    if (uv.x < edge) {
        float x = uv.x / edge;
        float shade = mix(1.0, 0.6, progress);
        float y = (uv.y - 0.5) / mix(1.0, 0.85, progress * (1.0 - x)) + 0.5;
        gl_FragColor = texture2D(uTexture, vec2(x, y)) * vec4(vec3(shade), 1.0);
    } else {
        float x = (uv.x - edge) / max(progress, 0.0001);
        float shade = mix(0.6, 1.0, progress);
        float y = (uv.y - 0.5) / mix(1.0, 0.85, (1.0 - progress) * x) + 0.5;
        gl_FragColor = texture2D(uTexture1, vec2(x, y)) * vec4(vec3(shade), 1.0);
    }
}
