/*
 * Static helpers that build strings by concatenation or by appending to a StringBuilder the caller
 * passes in, show toasts, log messages built from exception text, and set up views, file beans and
 * SDK descriptors. Methods that take a builder change it in place, so a reused builder keeps and
 * builds up every appended piece. Several methods take a string used only as the name reported by
 * a Kotlin Intrinsics null check, which throws when the checked value is null. The class holds no
 * state; apart from the toast variants, which forward to showToast, the methods do not call one
 * another.
 */
package app.support.outline.text;

import app.config.AppConfig;
import app.bus.EventBus;
import app.ext.CommonExtKt;
import app.lowcode.render.base.SectionAdapter.SectionKind;
import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.error.ErrorCode;
import com.alibaba.sdk.android.error.ErrorDefine;
import com.baidu.platform.comjni.map.basemap.NABaseMap;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.secure.android.common.encrypt.utils.b;
import com.luck.picture.lib.entity.LocalMedia;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.norvivex.slm.SLMApplication;
import com.norvivex.slm.bean.FileBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.engine.multiType.view.LCModeTextView;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment;
import com.norvivex.slm.view.attendance.AttendanceClockInView;
import com.norvivex.slm.view.select.DialogSelectView;
import com.mitara.base.bean.EventData;
import com.vivo.push.util.p;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

   /** The builder's text followed by text and suffix (name only names text for the null check of the caller). */
   public static String join(StringBuilder builder, String text, String name, String suffix) {
      // The builder is changed in place and the returned String is a snapshot, so later appends to
      // the same builder do not alter it; builder "a", text "b", suffix "c" gives "abc".
      builder.append(text);
      builder.append(suffix);
      return builder.toString();
   }

   public static String joinValues(String prefix, int first, String separator, int second, String suffix) {
      // Ints are written as decimal text, e.g. ("(", 3, ",", 4, ")") gives "(3,4)".
      return prefix + first + separator + second + suffix;
   }

   // Computes (value - start) * scale + offset.
   public static float scaleAndShift(float value, float start, float scale, float offset) {
      // Example: value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
      return (value - start) * scale + offset;
   }

   public static int combineHash(String text, int add, int multiplier) {
      // Int arithmetic wraps on overflow instead of throwing; "a".hashCode() is 97, so add 3 and
      // multiplier 31 give (97 + 3) * 31 = 3100.
      return (text.hashCode() + add) * multiplier;
   }

   public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
      // A null adapter or layout manager is written as "null" by StringBuilder.append(Object), so
      // a half-set-up RecyclerView can still be described without throwing.
      builder.append(" ").append(view).append(", adapter:").append(view.getAdapter())
            .append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
      return builder.toString();
   }

   public static String substringFrom(String text, int start, String tag) {
      // substring throws StringIndexOutOfBoundsException when start is negative or past the end;
      // start equal to the length gives "", and "hello" with start 2 gives "llo".
      String substring = text.substring(start, text.length());
      Intrinsics.checkNotNullExpressionValue(substring, tag);
      return substring;
   }

   public static String concatInt(String text, int value) {
      // A null text is written as "null", e.g. "page" and 2 give "page2".
      return text + value;
   }

   public static String concatIntSuffix(String text, int value, String suffix) {
      return text + value + suffix;
   }

   public static String concatIntPair(String text, int first, String middle, int second) {
      return text + first + middle + second;
   }

   public static SpannableStringBuilder appendColoredText(Context context, int colorRes, String text, int start, int end, int flags, SpannableStringBuilder builder, String suffix) {
      // colorRes is a resource id; CommonExtKt.getColorRes turns it into the color value the span
      // needs, and passing the raw id would set the wrong color.
      int color = CommonExtKt.getColorRes(context, colorRes);
      SpannableString colored = new SpannableString(text);
      // start and end are offsets into text alone, not into builder; setSpan throws if end exceeds
      // text's length or start is after end.
      colored.setSpan(new ForegroundColorSpan(color), start, end, flags);
      // The span travels with the appended SpannableString, while suffix is appended without
      // color; the same builder is returned for chaining.
      return builder.append(colored).append(suffix);
   }

   public static String copyAppend(String text, String suffix) {
      // A new builder copies text, so the caller's string is untouched and the result is text
      // followed by suffix.
      return new StringBuilder(text).append(suffix).toString();
   }

   public static String appendClassNames(Class clazz, StringBuilder builder, String middle, String suffix) {
      // The simple name is written twice around middle, e.g. class Foo with "-" and "!" gives
      // "Foo-Foo!"; an anonymous class has an empty simple name.
      String simpleName = clazz.getSimpleName();
      builder.append(simpleName);
      builder.append(middle);
      String simpleName2 = clazz.getSimpleName();
      builder.append(simpleName2);
      builder.append(suffix);
      return builder.toString();
   }

   public static void showStyledToast(int layoutId, int gravity, String text) {
      // The layout is set before the gravity, then the toast is shown.
      AppConfig.setMaxLines(layoutId);
      AppConfig.setMinLines(gravity);
      AppConfig.setText(text);
   }

   public static String concatLong(String text, long value) {
      return text + value;
   }

   public static String concatLongSuffix(String text, long value, String suffix) {
      return text + value + suffix;
   }

   public static String concatUri(String text, Uri uri) {
      return text + uri;
   }

   public static String concatPair(String a, String b) {
      return a + b;
   }

   public static String concatFour(String a, String b, String c, String d) {
      return a + b + c + d;
   }

   public static String concatFragment(String text, Fragment fragment, String suffix) {
      return text + fragment + suffix;
   }

   public static String concatThree(String a, String b, String c) {
      return a + b + c;
   }

   public static String concatType(String text, Type type) {
      // A Class passed as the Type prints through Class.toString, which adds a "class " or
      // "interface " prefix before the name.
      return text + type;
   }

   public static String appendStringAndChar(StringBuilder builder, String text, char c) {
      builder.append(text);
      // The char is appended as a character, not its numeric code, e.g. "a" and 'b' give "ab".
      builder.append(c);
      return builder.toString();
   }

   public static String appendIntAndString(StringBuilder builder, int value, String text) {
      builder.append(value);
      builder.append(text);
      return builder.toString();
   }

   public static ErrorCode buildSdkError(ErrorDefine define, String code, String msg, String sol) {
      // Each step of the ErrorDefine chain sets one part in order (code, then message, then
      // solution) before build produces the ErrorCode.
      return define.defineSdkError(code).msg(msg).solution(sol).build();
   }

   public static String appendIntAndChar(StringBuilder builder, int value, char c) {
      builder.append(value);
      builder.append(c);
      return builder.toString();
   }

   public static String appendStringAndString(StringBuilder builder, String a, String b) {
      builder.append(a);
      builder.append(b);
      return builder.toString();
   }

   public static String appendStringAndString2(StringBuilder builder, String a, String b, String c) {
      builder.append(a);
      builder.append(b);
      builder.append(c);
      return builder.toString();
   }

   public static String appendListAndChar(StringBuilder builder, List list, char c) {
      // The list is written through its toString, e.g. an ArrayList [1, 2] with ';' gives "[1,
      // 2];".
      builder.append(list);
      builder.append(c);
      return builder.toString();
   }

   public static String appendString4(StringBuilder builder, String a, String b, String c, String d) {
      builder.append(a);
      builder.append(b);
      builder.append(c);
      builder.append(d);
      return builder.toString();
   }

   public static StringBuilder charToBuilder(char c) {
      // The new builder holds only c, and the caller owns it for further appends.
      StringBuilder builder = new StringBuilder();
      builder.append(c);
      return builder;
   }

   public static String appendBooleanAndChar(StringBuilder builder, boolean flag, char c) {
      // The flag is written as "true" or "false".
      builder.append(flag);
      builder.append(c);
      return builder.toString();
   }

   public static String appendStringAndStringCompare(StringBuilder builder, String a, String b, String other) {
      builder.append(a);
      builder.append(b);
      String result = builder.toString();
      // Intrinsics.stringPlus makes a new String, so other is in the result but not in the
      // builder: "x", "y", "z" return "xyz" while the builder holds "xy".
      return Intrinsics.stringPlus(result, other);
   }

   public static String appendStringAndChars(StringBuilder builder, String text, char c1, char c2) {
      builder.append(text);
      builder.append(c1);
      builder.append(c2);
      return builder.toString();
   }

   /** A toast in the given layout and gravity, e.g. showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg). */
   public static void showToast(int layoutId, int gravity, CharSequence text) {
      // Every show*Toast variant below forwards here with its arguments unchanged, so they all
      // behave alike and a change here reaches each of them.
      CommonExtKt.showToast(layoutId, gravity, text);
   }

   public static void showTipToast(int layoutId, int gravity, CharSequence text) {
      showToast(layoutId, gravity, text);
   }

   public static void showIconToast(int layoutId, int gravity, CharSequence text) {
      showToast(layoutId, gravity, text);
   }

   public static void showCustomToast(int layoutId, int gravity, CharSequence text) {
      showToast(layoutId, gravity, text);
   }

   public static void showLayoutToast(int layoutId, int gravity, CharSequence text) {
      showToast(layoutId, gravity, text);
   }

   public static void showToastIcon(int layoutId, int gravity, CharSequence text) {
      showToast(layoutId, gravity, text);
   }

   public static FieldDescriptor withProtoTag(int tagId, FieldDescriptor.Builder builder) {
      // The tag is wrapped in an annotation built by AtProtobuf and attached as a property of the
      // descriptor before the descriptor is built.
      FieldDescriptor.Builder withProperty = builder.withProperty(AtProtobuf.builder().tag(tagId).build());
      return withProperty.build();
   }

   public static StringBuilder setUrlAndCreateBuilder(FileBean bean, String url, String value, String valueName) {
      // The url is set before the null check, so the bean is already changed if that check throws;
      // the returned builder starts empty.
      bean.setUrl(url);
      StringBuilder builder = new StringBuilder();
      Intrinsics.checkNotNullParameter(value, valueName);
      return builder;
   }

   public static StringBuilder startBuilder(String text) {
      return new StringBuilder().append(text);
   }

   public static StringBuilder buildIntSuffix(String text, int value, String suffix) {
      // Example: "Item ", 3, " of" gives a builder holding "Item 3 of".
      return new StringBuilder().append(text).append(value).append(suffix);
   }

   public static StringBuilder buildIntPair(String text, int first, String middle, int second, String suffix) {
      // Example: "", 1, "/", 5, "" gives "1/5".
      return new StringBuilder().append(text).append(first).append(middle).append(second).append(suffix);
   }

   public static StringBuilder builderFrom(String text, String suffix) {
      return new StringBuilder(text).append(suffix);
   }

   public static StringBuilder buildThree(String a, String b, String c) {
      return new StringBuilder().append(a).append(b).append(c);
   }

   public static StringBuilder buildPair(String a, String b) {
      return new StringBuilder().append(a).append(b);
   }

   public static StringBuilder buildFive(String a, String b, String c, String d, String e) {
      return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
   }

   public static void setWheelAdapter(int start, int end, WheelView view) {
      // Each call installs a new numeric adapter for start and end, replacing whatever adapter the
      // wheel had.
      view.setAdapter(new com.lxj.xpopupext.adapter.NumericWheelAdapter(start, end));
   }

   public static LCModeTextView createModeTextView(Context context, String contextName, Context context2, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      // The null check runs first, so a null context throws before any view is made; the view
      // itself is built from context2, attrs and defStyleAttr.
      Intrinsics.checkNotNullParameter(context, contextName);
      return new LCModeTextView(context2, attrs, defStyleAttr);
   }

   public static void logUri(Uri uri, StringBuilder builder, String suffix, String tag) {
      // The logged text is the builder's prior contents, then the uri, then suffix, and the
      // builder keeps that text after the call.
      String uriString = uri.toString();
      builder.append(uriString);
      builder.append(suffix);
      String message = builder.toString();
      Log.d(tag, message);
   }

   public static void postEvent(int code, Object data, int mask, DefaultConstructorMarker marker, String eventName) {
      // code and data are wrapped in a single EventData and posted under eventName.
      EventBus.INSTANCE.post(eventName, new EventData(code, data));
   }

   public static void unlockReadLock(NABaseMap map) {
      NABaseMap.a(map).readLock().unlock();
   }

   public static void applyTextColor(SectionKind kind, Context context, LCModeTextView view) {
      // The kind supplies a color resource id, which is resolved to a color value before it
      // reaches setTextColor.
      int color = kind.getColorRes();
      int appliedColor = CommonExtKt.getColorRes(context, color);
      view.setTextColor(appliedColor);
   }

   public static void setClockInTitle(AttendanceWorkOrderBusinessTripFragment fragment, int resId, String error, AttendanceClockInView view) {
      String string = fragment.getString(resId);
      // getString is checked so that a null result throws with error as the reported name before
      // setTitle sees it.
      Intrinsics.checkNotNullExpressionValue(string, error);
      view.setTitle(string);
   }

   public static void logExceptionSecure(Exception e, StringBuilder builder, String tag) {
      // A null exception message is appended as "null", so the logged text is the builder's prefix
      // followed by "null" in that case; the two methods below build their text the same way.
      String message = e.getMessage();
      builder.append(message);
      String errorMessage = builder.toString();
      b.b(tag, errorMessage);
   }

   public static void logExceptionDebug(Exception e, StringBuilder builder, String tag) {
      String message = e.getMessage();
      builder.append(message);
      String errorMessage = builder.toString();
      DebugLogger.e(tag, errorMessage);
   }

   public static void logExceptionPush(Exception e, StringBuilder builder, String tag) {
      String message = e.getMessage();
      builder.append(message);
      String errorMessage = builder.toString();
      p.a(tag, errorMessage);
   }

   public static void logDebugInt(String text, int value, String tag) {
      // The message is text followed by value in decimal, logged at debug level under tag.
      Log.d(tag, text + value);
   }

   public static void logHmsInfoInt(String text, int value, String tag) {
      HMSLog.i(tag, text + value);
   }

   /**
    * Nothing is returned, and the caller reads the result from its own builder.
    */
   public static void appendStringCharString(StringBuilder builder, String a, char c, String b) {
      builder.append(a);
      builder.append(c);
      builder.append(b);
   }

   public static void logError(StringBuilder builder, char c, String separator, String tag) {
      // The error-level message is the builder's prior text followed by c and separator.
      builder.append(c);
      builder.append(separator);
      String message = builder.toString();
      Log.e(tag, message);
   }

   public static void appendFour(StringBuilder builder, String a, String b, String c, String d) {
      builder.append(a);
      builder.append(b);
      builder.append(c);
      builder.append(d);
   }

   public static void appendThree(StringBuilder builder, String a, String b, String c) {
      builder.append(a);
      builder.append(b);
      builder.append(c);
   }

   public static DialogSelectView createDialogSelectView(Context contextCheck, String contextName, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      Intrinsics.checkNotNullParameter(contextCheck, contextName);
      return new DialogSelectView(context, attrs, defStyleAttr);
   }

   public static void fillFileBean(StringBuilder builder, String suffix, FileBean bean, String path, LocalMedia localMedia) {
      // The name is the builder's text plus suffix; File.length returns 0 for a missing path
      // instead of throwing, and the uri comes from localMedia, not from path.
      builder.append(suffix);
      String fileName = builder.toString();
      bean.setName(fileName);
      File file = new File(path);
      long length = file.length();
      bean.setSize(length);
      String fileUri = localMedia.getPath();
      bean.setUriStr(fileUri);
   }

   public static boolean checkFlowFormResult(FlowFormDetailInfoFragment fragment, String contextName, HttpResult result) {
      Intrinsics.checkNotNullParameter(fragment, contextName);
      // The popup is dismissed before the result is read, so it closes on failure as well as on
      // success.
      fragment.dismissPopup();
      return result.isSuccessful();
   }

   public static boolean fileExists(String path) {
      // A relative path is resolved against the process working directory, and a missing file
      // gives false rather than an exception.
      File file = new File(path);
      return file.exists();
   }

   public static void applyModeTextStyle(SectionKind kind, LCModeTextView view, boolean singleLine) {
      // The style resource from kind is applied first and the single-line setting after it, so
      // singleLine decides line wrapping.
      androidx.core.widget.TextViewCompat.setTextAppearance(view, kind.getStyle());
      view.setSingleLine(singleLine);
   }

   public static Float addFloats(Float a, float b) {
      // a is unboxed, so a null a throws NullPointerException; 1.5f and 2f give a boxed 3.5f.
      return a + b;
   }

   public static Object getTabListItem(List list, String listName, TabLayout.Tab tab, String tabName, int index) {
      Intrinsics.checkNotNullParameter(list, listName);
      Intrinsics.checkNotNullParameter(tab, tabName);
      // Only the list and tab are null-checked; an index outside the list throws
      // IndexOutOfBoundsException.
      return list.get(index);
   }

   public static String getAppString(int resId, String infoName) {
      // The string is resolved through the application instance, so it follows the app's resource
      // configuration instead of any single screen's.
      SLMApplication app = SLMApplication.getInstance();
      String string = app.getString(resId);
      Intrinsics.checkNotNullExpressionValue(string, infoName);
      return string;
   }

   public static boolean matchesPattern(String regex, String input, String matcherName) {
      // The regex is compiled on every call, and a bad pattern throws PatternSyntaxException;
      // matches needs the whole input to match, so "\\d+" matches "123" but not "a123".
      Pattern pattern = Pattern.compile(regex);
      Matcher matcher = pattern.matcher(input);
      Intrinsics.checkNotNullExpressionValue(matcher, matcherName);
      return matcher.matches();
   }

   // Lower-cases input with the default locale and compares it with other.
   public static boolean equalsIgnoreCaseLocale(String localeName, String input, String locale, String other) {
      Locale defaultLocale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(defaultLocale, localeName);
      String lowerCase = input.toLowerCase(defaultLocale);
      Intrinsics.checkNotNullExpressionValue(lowerCase, locale);
      // Only input is lower-cased, so "ABC" against other "abc" is true while against "ABC" it is
      // false; a locale such as Turkish maps "I" to a dotless i, which changes the result.
      return Intrinsics.areEqual(other, lowerCase);
   }
}
