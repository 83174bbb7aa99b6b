/*
 * Builds a registry that turns JSONObject input into low-code field beans through a fixed list of
 * resolvers. The constructor first calls unregisterTypes for JSONObject. It then creates one
 * DelegatingLinker over the whole resolver array and registers one ItemEntry per resolver, each
 * tying JSONObject to that resolver and to the shared linker. The resolvers are typed
 * ItemResolver<JSONObject, BaseLowCodeBean>, the reverse direction of the bean-to-string formatter
 * registry.
 */
package app.lowcode.dispatch

import app.binding.registry.core.ResolverRegistry
import app.binding.registry.entry.ItemEntry
import app.binding.registry.linker.ClassLinkerAdapter
import app.binding.registry.linker.DelegatingLinker
import app.binding.registry.linker.JavaClassLinker
import app.binding.registry.resolver.ItemResolver
import app.lowcode.metadata.AttachmentFieldConverter
import app.lowcode.metadata.AddressFieldConverter
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.lowcode.metadata.CascaderValueSetter
import app.lowcode.metadata.DateTimeValueSetter
import app.lowcode.metadata.DepartmentValueSetter
import app.lowcode.metadata.GridResolver
import app.lowcode.metadata.GroupResolver
import app.lowcode.metadata.ImageResolver
import app.lowcode.metadata.LCCheckBoxResolver
import app.lowcode.metadata.LCRemarkResolver
import app.lowcode.metadata.LCSequenceResolver
import app.lowcode.metadata.LCSignResolver
import app.lowcode.metadata.LCSingleTextResolver
import app.lowcode.metadata.LCTabResolver
import app.lowcode.metadata.MemberResolver
import app.lowcode.metadata.MultipleSelectResolver
import app.lowcode.metadata.MultipleTextResolver
import app.lowcode.metadata.NumberResolver
import app.lowcode.metadata.QrCodeFieldHandler
import app.lowcode.metadata.RadioBoxFieldHandler
import app.lowcode.metadata.RateFieldHandler
import app.lowcode.metadata.TalteNorFieldResolver
import app.lowcode.metadata.TalteNorParser
import app.lowcode.metadata.SylaRiaResolver
import app.lowcode.metadata.SingleSelectResolver
import app.lowcode.metadata.SubFormResolver
import app.lowcode.metadata.UnknownResolver
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import org.json.JSONObject

/**
 * 为 JSONObject 注册全部低代码 resolver。
 */
class ResolverBootstrap : ResolverRegistry() {
    init {
        val clazz = JSONObject::class.java
        // This runs before any register call below, so it only affects JSONObject entries present
        // before this constructor adds its own.
        unregisterTypes(clazz)
        // Holds 28 resolvers, with UnknownResolver placed last; the same array, in the same order,
        // is handed to the linker and walked by the registration loop, so a new resolver needs
        // adding here only once.
        val resolvers = arrayOf<ItemResolver<JSONObject, BaseLowCodeBean>>(
            GridResolver(),
            GroupResolver(),
            LCSingleTextResolver(),
            MultipleTextResolver(),
            NumberResolver(),
            RadioBoxFieldHandler(),
            LCCheckBoxResolver(),
            SingleSelectResolver(),
            MultipleSelectResolver(),
            DateTimeValueSetter(),
            MemberResolver(),
            LCSequenceResolver(),
            AttachmentFieldConverter(),
            ImageResolver(),
            RateFieldHandler(),
            DepartmentValueSetter(),
            TalteNorParser(),
            SubFormResolver(),
            CascaderValueSetter(),
            QrCodeFieldHandler(),
            LCSignResolver(),
            LCRemarkResolver(),
            SylaRiaResolver(),
            LCTabResolver(),
            BaseMetadataResolver(),
            TalteNorFieldResolver(),
            AddressFieldConverter(),
            UnknownResolver()
        )
        // A single linker instance is built from the array and reused by every entry; it wraps a
        // JavaClassLinker around a ClassLinkerAdapter fed with ComponentClassResolver.
        val linker = DelegatingLinker(
            JavaClassLinker(
                ClassLinkerAdapter(ComponentClassResolver)
            ),
            resolvers
        )
        // 每个 resolver 单独登记一项，共用同一个 linker
        for (resolver in resolvers) {
            // Entries go into the types collection inherited from ResolverRegistry; the 28
            // resolvers add 28 entries that all share JSONObject as their key class.
            types.register(ItemEntry(clazz, resolver, linker))
        }
    }
}
