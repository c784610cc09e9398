precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uFilterTexture;
varying vec2 vTextureCoord;
uniform float width;
uniform float height;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    // the filter texture is a gradient laid over the whole frame, softened towards the centre
    vec4 gradient = texture2D(uFilterTexture, vTextureCoord);
    vec2 centered = (vTextureCoord - 0.5) * vec2(width / max(height, 1.0), 1.0);
    float weight = clamp(length(centered) * 0.8, 0.0, 1.0) * gradient.a;
    vec3 softLight = mix(2.0 * color.rgb * gradient.rgb + color.rgb * color.rgb * (1.0 - 2.0 * gradient.rgb),
            sqrt(color.rgb) * (2.0 * gradient.rgb - 1.0) + 2.0 * color.rgb * (1.0 - gradient.rgb),
            step(0.5, gradient.rgb));
    gl_FragColor = vec4(mix(color.rgb, softLight, weight), color.a);
}
