precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
uniform int need_operate;
uniform vec2 eyes[4];
uniform vec2 face_lite[15];
uniform float left_eyes_ratio;
uniform float right_eyes_ratio;
uniform float eyes_shape;
uniform float facelite_shape;

// enlarge around centre: points inside radius sample closer to the centre
vec2 enlarge(vec2 coord, vec2 center, float radius, float strength) {
    float dist = distance(coord, center);
    if (dist >= radius) {
        return coord;
    }
    float k = 1.0 - strength * (1.0 - smoothstep(0.0, 1.0, dist / radius));
    return center + (coord - center) * k;
}

// pull the area around point towards target
vec2 pull(vec2 coord, vec2 point, vec2 target, float radius, float strength) {
    float dist = distance(coord, point);
    if (dist >= radius) {
        return coord;
    }
    float w = 1.0 - dist / radius;
    return coord - (target - point) * w * w * strength;
}

void main() {
    vec2 coord = vTextureCoord;
    if (need_operate == 1) {
        // eyes[0], eyes[1]: eye centres; eyes[2]: nose tip, the face centre the contour is pulled to
        float eyeDist = distance(eyes[0], eyes[1]);
        coord = enlarge(coord, eyes[0], eyeDist / left_eyes_ratio, eyes_shape);
        coord = enlarge(coord, eyes[1], eyeDist / right_eyes_ratio, eyes_shape);
        for (int i = 0; i < 15; i++) {
            coord = pull(coord, face_lite[i], eyes[2], eyeDist * 0.6, facelite_shape);
        }
    }
    gl_FragColor = texture2D(uTexture, coord);
}
