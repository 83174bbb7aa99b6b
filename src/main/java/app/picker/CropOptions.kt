package app.picker

/**
 * 裁剪参数类
 */
class CropOptions {
    //是否开启裁剪
    var isEnableCrop = false

    //是否显示裁剪框
    var showCropFrame = false

    //是否显示裁剪 9宫格
    var showCropGrid = false

    //裁剪是否可旋转
    var rotateEnabled = false

    //裁剪是否可拖动
    var dragFrame = false

    //是否可缩放
    var scaleEnabled = false

    //是否圆形裁剪模式
    var circleDimmedLayer = false

    //圆形裁剪的背景颜色
    var circleDimmedColor = 0

    //圆形裁剪框的边框颜色
    var circleDimmedBorderColor = 0

    //圆形裁剪框的边框宽度
    var circleStrokeWidth = 0

    //是否隐藏裁剪底部工具栏
    var hideBottomControls = false

    //裁剪的宽度
    var cropWide = 0

    //裁剪的高度
    var cropHigh = 0

    //裁剪的宽高比例 X
    var aspectRatioX = 0

    //裁剪的宽高比例 Y
    var aspectRatioY = 0

    //裁剪完后的图片质量
    var cutOutQuality = 90
}
