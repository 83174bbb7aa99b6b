/*
 * Lists the component kinds a low-code form node can have. FormRenderer compares each node's code
 * string with these constant names, so renaming a constant changes which nodes it keeps.
 */
package app.lowcode.form.core

// @formatter:off
enum class FieldType {

    /** 网格 */
    Grid,

    /** 分组 */
    Group,


    /** 单行文本 */
    SingleText,

    /** 文本段落 */
    MultipleText,

    /** 数字 */
    Number,

    /** 单选 */
    Radio,

    /** 多选 */
    Checkbox,

    SingleSelect,

    MultipleSelect,

    /** 日期 */
    Datetime,

    Member,

    Sequence,

    /** 附件 */
    Attachment,

    /** 图片 */
    Image,

    Rate,

    Department,

    TalteNor,

    SubForm,

    Cascader,

    QRCode,

    SylaRia,

    Sign,

    Remark,

    Tab,

    /** 省市区街道 */
    Address,

    TalteNorField,

    Reference,

    Digest,

    Attachments,

    VideoPreview,

    Location,

    Note,

    EmbedPage,


    /**
     * The semicolon ends the constant list; it is required because the companion object follows.
     */
    ;

    companion object

}
