/*
 * Evaluates one of many unrelated deferred computations, chosen by caseId, on the single object
 * held in data, and is passed around as a no-argument function. Each branch casts data to the type
 * it expects, so pairing a caseId with the wrong kind of object fails with a ClassCastException
 * only when invoked. Branches build annotation argument maps, release holder state, flush global
 * snapshot changes, and produce settings, scopes, types and strings. Any caseId outside 0 to 22
 * returns data cast to CachedValue.
 */
package app.metadata

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.u4e28llu4e28I11I_2
import androidx.compose.ui.tooling.ComposeViewAdapter
import app.binary.BinaryClass
import app.builtins.BuiltinsSettings
import app.builtins.JvmBuiltinsHolder
import app.cache.CacheState
import app.classdata.ClassDataSource
import app.components.ResolverComponents
import app.constants.EnumConstant
import app.core.UnitValue
import app.errors.ErrorTypes
import app.filters.SkippedClasses
import app.fontfamily.MultiRoleHolder
import app.fontfamily.SecondaryRoleHolder
import app.functions.Function0
import app.functions.Function1
import app.holders.ValueHolder
import app.lifecycle.LifecycleUtils
import app.lists.ListUtils
import app.lookup.LookupRequest
import app.members.CallableMember
import app.members.ClassifierDescriptor
import app.members.FunctionMember
import app.members.LazyScopeHolder
import app.names.KnownNames
import app.naming.ClassIdentifier
import app.naming.Identifier
import app.nullability.NullabilityState
import app.overrides.OverrideResolver
import app.packages.PackageFragment
import app.packages.PackageScope
import app.params.ParameterList
import app.platform.Platform
import app.reflection.Cleanup
import app.refiner.DefaultRefiner
import app.runtime.ArrayArgument
import app.runtime.EnumArgument
import app.scopes.DeclarationScope
import app.scopes.GeneratedMembersScope
import app.scopes.OverrideCollector
import app.scopes.ScopeWrapper
import app.scopes.SubstitutingScope
import app.snapshot.GlobalSnapshot
import app.snapshot.SnapshotManager
import app.tls.PeerHandshake
import app.typesystem.DelegatingType
import app.typesystem.DescriptorTypeHolder
import app.typesystem.SubstitutionHolder
import app.typesystem.TypeUtils
import app.typesystem.WrappedType
import app.values.CachedValue
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import java.security.cert.X509Certificate
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

/**
 * caseId is fixed at construction and picks the branch for every later call; the Lambda arity of 0
 * matches the no-argument invoke.
 */
class BuiltinsLambda(
    @JvmField val data: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * Results share no common type, so a caller must know which case it built in order to cast the
     * result.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                // Maps a Java retention value to the matching Kotlin retention constant
                val argument = (data as RetentionAnnotationDescriptor).firstArgument
                // Only an enum argument can name a retention; any other argument kind, or a name
                // missing from retentionByName, ends in an empty map.
                val enumArgument = argument as? EnumArgument
                val retention = if (enumArgument != null) {
                    AnnotationValueMapper.retentionByName[Identifier.identifier(enumArgument.value.name).asString()]
                } else {
                    null
                }
                val retentionValue = if (retention != null) {
                    EnumConstant(
                        ClassIdentifier.topLevel(KnownNames.retention),
                        Identifier.identifier(retention.name)
                    )
                } else {
                    null
                }
                if (retentionValue != null) {
                    mapOf(AnnotationParameterNames.retentionValue to retentionValue)
                } else {
                    emptyMap<Any, Any>()
                }
            }

            1 -> {
                val argument = (data as TargetAnnotationDescriptor).firstArgument
                // An array argument passes all its elements and a lone enum argument is wrapped in
                // a one-element list, so both reach mapTargets as a list; any other argument gives
                // an empty map.
                val targets = if (argument is ArrayArgument) {
                    AnnotationValueMapper.mapTargets(argument.elements())
                } else if (argument is EnumArgument) {
                    AnnotationValueMapper.mapTargets(Platform.singletonList(argument))
                } else {
                    null
                }
                if (targets != null) {
                    mapOf(AnnotationParameterNames.targetValue to targets)
                } else {
                    emptyMap<Any, Any>()
                }
            }

            2 -> {
                // The pending value is dropped before the state is cleared and the holder is
                // marked inactive; this branch always returns true.
                val holder = data as MultiRoleHolder
                holder.pending = null
                Platform.clearState(holder)
                Cleanup.clear(holder)
                LifecycleUtils.onInactive(holder)
                true
            }

            3 -> {
                // Same release sequence as case 2, for the other holder type.
                val holder = data as SecondaryRoleHolder
                holder.pending = null
                Platform.clearState(holder)
                Cleanup.clear(holder)
                LifecycleUtils.onInactive(holder)
                true
            }

            4 -> {
                // Expects the adapter's first child to be a ComposeView whose own first child is
                // the owner; a non-owner child just skips the root step, but a non-ComposeView
                // child fails the cast.
                val composeView = (data as ComposeViewAdapter).getChildAt(0)
                val owner = (composeView as ComposeView).getChildAt(0) as? u4e28llu4e28I11I_2
                if (owner != null) {
                    AndroidComposeView.Ll丨1((owner as AndroidComposeView).root)
                }
                // Applies pending global snapshot changes, if any
                var hasPendingChanges = false
                // The modified set is only read under the lock, and advanceGlobal runs after the
                // lock is released; when nothing is modified, nothing is advanced.
                synchronized(SnapshotManager.lock) {
                    val modified = (SnapshotManager.currentGlobal.get() as GlobalSnapshot).modified
                    if (modified != null && modified.isNotEmpty()) {
                        hasPendingChanges = true
                    }
                }
                if (hasPendingChanges) {
                    SnapshotManager.advanceGlobal()
                }
                UnitValue.INSTANCE
            }

            5 -> {
                val holder = data as JvmBuiltinsHolder
                val provider = holder.settingsProvider
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val settings = provider.invoke() as BuiltinsSettings
                holder.settingsProvider = null
                settings
            }

            // The factory is called with the default refiner, and its result must be a
            // DeclarationScope.
            6 -> ((data as LazyScopeHolder).scopeFactory as Function1<Any?, Any?>)
                .invoke(DefaultRefiner.INSTANCE) as DeclarationScope

            // Builds a debug label by interpolating the parameter list's string form.
            7 -> "| >> parameters ${data as ParameterList} "

            8 -> WrappedType((data as DelegatingType).delegate())

            9 -> TypeUtils.defaultType((data as DescriptorTypeHolder).descriptor as ClassifierDescriptor)

            // The holder's toString text becomes the error type's argument.
            10 -> ErrorTypes.create(
                ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND,
                (data as ValueHolder).toString()
            )

            11 -> {
                // Latest timestamp over all entries and records, 0 when there are none
                val state = data as CacheState
                // Values from four entry maps are combined before the maximum is taken; for
                // example, entry timestamps 5 and 9 with a record at 7 give 9.
                val latestEntry = (state.firstEntries.values + state.secondEntries.values +
                        state.thirdEntries.values + state.fourthEntries.values)
                    .maxOfOrNull { it.timestamp() }
                val latestRecord = state.records.values.maxOfOrNull { it.timestamp() }
                Math.max(latestEntry ?: 0L, latestRecord ?: 0L)
            }

            // Every peer certificate is cast, so a certificate that is not X.509 throws.
            12 -> (data as PeerHandshake).peerCertificates().map { it as X509Certificate }

            // The activity comes from the holder's value, and the layout is inflated with no
            // parent, so the result is not attached to any view.
            13 -> View.inflate(
                (data as ValueHolder).value as MainActivity,
                R.layout.splash_screen_view,
                null
            ) as ViewGroup

            14 -> {
                val request = data as LookupRequest
                // Looks the key up through the request's own resolver and unwraps the result with
                // value().
                request.resolver.lookup(request.key).value()
            }

            15 -> {
                // Top-level classes that are not skipped
                val classIds = (data as ClassDataSource).index.classesById.keys
                classIds.filter {
                    // A root parent of the relative name means the class is not nested; skipped
                    // ids are dropped even when they are top-level.
                    it.relativeName.parent().isRoot() && !SkippedClasses.ids.contains(it)
                }.map { it.asQualifiedName() }
            }

            16 -> {
                // Sum of (value hash xor 127 * key hash), with content hashes for arrays
                var hash = 0
                // Each entry adds its term with wrapping Int arithmetic, so overflow wraps and
                // entry order does not matter; arrays hash by content, not identity. This is the
                // rule java.lang.annotation.Annotation defines for hashCode. For example, key hash
                // 1 and value hash 2 add 2 xor 127 = 125.
                for ((key, value) in data as Map<String, Any>) {
                    hash += (when (value) {
                        is BooleanArray -> Arrays.hashCode(value)
                        is CharArray -> Arrays.hashCode(value)
                        is ByteArray -> Arrays.hashCode(value)
                        is ShortArray -> Arrays.hashCode(value)
                        is IntArray -> Arrays.hashCode(value)
                        is FloatArray -> Arrays.hashCode(value)
                        is LongArray -> Arrays.hashCode(value)
                        is DoubleArray -> Arrays.hashCode(value)
                        is Array<*> -> Arrays.hashCode(value)
                        else -> value.hashCode()
                    }) xor key.hashCode() * 127
                }
                hash
            }

            17 -> buildList {
                val state = data as NullabilityState
                // The global level always comes first, then an under-migration entry only when a
                // migration level is set, then one "@" entry per user-defined level in map
                // iteration order.
                add(state.globalLevel.description)
                val level = state.migrationLevel
                if (level != null) {
                    add("under-migration:" + level.description)
                }
                for ((key, value) in state.userDefinedLevels) {
                    add("@" + key + ":" + value.description)
                }
            }.toTypedArray()

            18 -> {
                val scope = data as GeneratedMembersScope
                val declaredFunctions = scope.declaredFunctions()
                // Receives the overrides the resolver generates through OverrideCollector; these
                // are compacted and appended after the declared functions.
                val generated = ArrayList<Any?>(3)
                val containingClass = scope.containingClass
                val supertypes = containingClass.typeConstructor.supertypes
                // Members of every supertype's scope are gathered, and only callables are kept.
                val members = supertypes.flatMap {
                    kotlin.text.Iu4e28L_2.Ll丨1(it.memberScope(), null, 3)
                }
                val callables = members.filterIsInstance<CallableMember>()
                for ((name, byName) in callables.groupBy { it.name }) {
                    // Within one name, functions and non-functions are resolved separately; only
                    // the function group is matched against declared functions of that name, and
                    // other members get an empty list.
                    for ((isFunction, group) in byName.groupBy { it is FunctionMember }) {
                        OverrideResolver.DEFAULT.generateOverrides(
                            name,
                            group,
                            if (isFunction) declaredFunctions.filter { it.name == name } else emptyList(),
                            containingClass,
                            OverrideCollector(generated, scope)
                        )
                    }
                }
                declaredFunctions + ListUtils.compact(generated)
            }

            19 -> {
                val scope = (data as Function0<*>).invoke() as DeclarationScope
                // A ScopeWrapper is unwrapped to its worker scope; any other scope is returned as
                // it is.
                if (scope is ScopeWrapper) scope.workerScope() else scope
            }

            20 -> {
                val scope = data as SubstitutingScope
                // The worker scope's result is passed through this scope's substitution.
                scope.substitute(kotlin.text.Iu4e28L_2.Ll丨1(scope.workerScope, null, 3))
            }

            21 -> {
                val substitution = (data as SubstitutionHolder).substitution()
                SubstitutionHolder(substitution)
            }

            22 -> {
                val packageScope = data as PackageScope
                // Binary classes come from the fragment's lazily held map, read through its first
                // delegated property; only the map's values are used.
                val binaryClasses = (kotlin.text.iIi1_2.llliI(
                    packageScope.packageFragment.binaryClassesValue,
                    PackageFragment.delegatedProperties[0]
                ) as Map<*, *>).values
                val scopes = ArrayList<Any?>()
                for (binaryClass in binaryClasses) {
                    val components = packageScope.context.components as ResolverComponents
                    val fragment = packageScope.packageFragment
                    val partScope = components.descriptorResolver.createPackagePartScope(
                        fragment,
                        binaryClass as BinaryClass
                    )
                    // A binary class with no part scope is skipped, so the result can be shorter
                    // than the class map.
                    if (partScope != null) {
                        scopes.add(partScope)
                    }
                }
                (kotlin.text.Iu4e28L_2.Lil(scopes) as Collection<DeclarationScope>).toTypedArray()
            }

            else -> data as CachedValue
        }
    }
}
