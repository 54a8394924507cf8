/*
 * Keeps two untyped slots, primary and secondary, plus a kind tag. Each constructor fills the
 * slots in a fixed layout, and each method casts them to the types its role expects. Roles include
 * a reducer that decrypts and parses responses into intents, erasure helpers for type-parameter
 * bounds, bridges between HTTP callbacks, a splash view, image progress, signature tables,
 * playlist filtering and event-message serialization. A method called on an instance built for a
 * different layout fails on its first cast with a ClassCastException. The reducer branch is chosen
 * by kind, so kind must match the constructor's layout.
 */
package app.fontfamily

import account.AccountStore
import android.content.Context
import android.media.MediaCodec
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.u4e28i1u4e281u4e28LL_2
import androidx.media3.extractor.metadata.emsg.EventMessage
import animeintent.AnimeInfoIntent
import animeintent.LoginIntent
import animevm.AnimeViewModel
import app.base.viewmodel.GetComicTag
import app.types2.ErasureKey
import app.types2.inheritFrom
import app.types2.replaceArguments
import app.viewmodel3.DiscoverViewModel
import buffers.GrowableArray
import net.zalrorix.TaskRunnable as CallbackRunnable
import com.mivatia.base.tools.extensions.ContentCipher
import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.base.ui.viewmodel.mvi.MviReducer
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_anime.model.resp.UserFailureResp
import com.mivatia.module_anime.model.resp.info.AnimeInfoResp
import com.mivatia.module_anime.model.resp.login.UserLoginResp
import com.mivatia.module_discover.model.resp.DiscoverComicTagResp
import com.mivatia.module_main.model.resp.MainAppUpdateInfoResp
import com.mivatia.module_main.model.resp.MainNoticeResp
import com.mivatia.module_main.model.resp.MainSiteResp
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import coroutines.CoroutineBuilders
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeParameterDecl
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType as ErrorSimpleType
import http.ExecutorCall
import http.Failures
import http.HttpCallback
import http.RawRemoteCall
import http.RemoteCall
import http.RemoteResponse
import http.ResultCallAdapter
import imageprogress.ImageProgressHolder
import imageprogress.ProgressCollector
import imagerequest.ImageLoadFailure
import imagerequest.ImageLoadRequest
import imagerequest.ImageLoadSuccess
import imagerequest.ImageRequestListener
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import com.squareup.moshi.internal.Util as JsonTypes
import keycodec.KeyCodec
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as BoundedType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl as StarArgument
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.KClass
import lambdas.ValueLambda
import mainintent.DecodedTextIntent
import mainintent.NoticeIntent
import mainintent.SiteByKeyIntent
import mainintent.SiteIntent
import mainintent.UpdateInfoIntent
import manifests.KeyFilterableManifest
import nullability.NullabilityLambda
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import ranges.RangeBound
import manifests.PlaylistParser as UrlTaskRegistry
import scroll.FlingBlock
import scroll.FlingHandler
import scroll.ScrollingScope
import signaturebuilder.FunctionEnhancement
import signaturebuilder.FunctionSignatureBuilder
import signaturebuilder.TypeEnhancement
import signaturenames.ClassNameEscaper
import signatures.SignatureTable
import typeattrs.TypeAttributes
import typeutils.StarProjections

/**
 * Holds two values whose meaning depends on [kind].
 */
open class MultiRoleHolder(
    @JvmField var primary: Any?,
    @JvmField val kind: Int,
    @JvmField var secondary: Any?
) : MviReducer, UrlTaskRegistry, ResultCallAdapter, HttpCallback, Callback,
    FlingHandler, ImageRequestListener {

    /**
     * Returns a stable integer per class name from the ConcurrentHashMap that the kind-19
     * constructor puts in primary. A hit returns without locking. On a miss the id comes from the
     * compute lambda under the map's monitor, so one name gets one id even when threads race.
     * Example: the first call for a name misses, computes and stores; later calls return the
     * stored value from the fast path.
     */
    fun getTypeId(kClass: KClass<*>): Int {
        val map = primary as ConcurrentHashMap<String, Int>
        // The not-null assertion throws for local and anonymous classes, because their KClass has
        // no qualified name.
        val s = kClass.qualifiedName!!
        val compute: (Any?) -> Any? = u4e28i1u4e281u4e28LL_2(this, 14)
        val v = map[s]
        if (v != null) return v
        return synchronized(map) {
            // The map is read again inside the lock because another thread may have inserted the
            // name between the unlocked read and acquiring the monitor.
            val number = map[s] ?: compute.invoke(s).let { nv ->
                map.putIfAbsent(s, (nv as Number).toInt())
                nv as Int
            }
            number
        }
    }

    /**
     * Prefers the star projection of the attributes' default type. With no default type, or no
     * star projection for it, it falls back to the lazy value in primary, set by the kind-20
     * constructor, which is evaluated at most once.
     */
    fun resolveDefaultType(typeAttr: TypeAttributes): UnwrappedType {
        val defaultType = typeAttr.defaultType
        if (defaultType != null) {
            val existing = StarProjections.starProjectionOf(defaultType)
            if (existing != null) return existing
        }
        return (primary as Lazy<*>).value as ErrorSimpleType
    }

    /**
     * Turns a network result into a new intent according to kind. Kinds 1 to 5 share one pipeline:
     * read the body string, decode it, and decrypt it with a key that secondary's KeyCodec derives
     * from the intent's key. All kinds but 1 then parse the plaintext with the shared Moshi
     * converter. Any parse or decrypt exception propagates to the caller.
     */
    override fun reduce(result: Any?): Any? {
        return when (kind) {
            1 -> {
                val response = result as ResponseBody
                val intent = primary as DecodedTextIntent
                // Kind 1 stores the decrypted text as it is, with no JSON parsing.
                intent.copy(
                    text = ContentCipher.decryptContent(
                        ContentCipher.decodeContent(response.string()),
                        (secondary as KeyCodec).deriveKey(intent.key)
                    )
                )
            }
            2 -> {
                val response = result as ResponseBody
                val intent = primary as NoticeIntent
                val key = (secondary as KeyCodec).deriveKey(intent.key)
                val body = ContentCipher.decryptContent(ContentCipher.decodeContent(response.string()), key)
                // fromJson may yield null, for example for a JSON null body, so the parsed value
                // is cast as nullable and the intent field may end up null.
                val mapper = SerializerHolder.converter
                intent.copy(
                    notice = mapper.adapter<Any>(MainNoticeResp::class.java, JsonTypes.NO_ANNOTATIONS, null)
                        .fromJson(body) as MainNoticeResp?
                )
            }
            3 -> {
                val response = result as ResponseBody
                val intent = primary as SiteIntent
                val key = (secondary as KeyCodec).deriveKey(intent.key)
                val body = ContentCipher.decryptContent(ContentCipher.decodeContent(response.string()), key)
                val mapper = SerializerHolder.converter
                intent.copy(
                    site = mapper.adapter<Any>(MainSiteResp::class.java, JsonTypes.NO_ANNOTATIONS, null)
                        .fromJson(body) as MainSiteResp?
                )
            }
            4 -> {
                val response = result as ResponseBody
                val intent = primary as SiteByKeyIntent
                val key = intent.key
                val derivedKey = (secondary as KeyCodec).deriveKey(key)
                val body = ContentCipher.decryptContent(ContentCipher.decodeContent(response.string()), derivedKey)
                val mapper = SerializerHolder.converter
                val resp = mapper.adapter<Any>(MainSiteResp::class.java, JsonTypes.NO_ANNOTATIONS, null)
                    .fromJson(body) as MainSiteResp?
                SiteByKeyIntent(key, resp)
            }
            5 -> {
                val response = result as ResponseBody
                val intent = primary as UpdateInfoIntent
                val key = (secondary as KeyCodec).deriveKey(intent.key)
                val body = ContentCipher.decryptContent(ContentCipher.decodeContent(response.string()), key)
                val mapper = SerializerHolder.converter
                intent.copy(
                    updateInfo = mapper.adapter<Any>(MainAppUpdateInfoResp::class.java, JsonTypes.NO_ANNOTATIONS, null)
                        .fromJson(body) as MainAppUpdateInfoResp?
                )
            }
            // Kind 18 caches the tag response in the view model held in primary as a side effect.
            // It then rebuilds the GetComicTag from secondary, keeping its showDialog and type.
            18 -> {
                val resp = result as MangaXResultResp<*>
                (primary as DiscoverViewModel).comicTagResp = resp.mResults as DiscoverComicTagResp?
                val tagResp = resp.mResults as DiscoverComicTagResp?
                val intent = secondary as GetComicTag
                GetComicTag(intent.showDialog, intent.type, tagResp)
            }
            // Kind 28 treats code 200 as a successful login and any other code as a failure.
            // mResults may be a raw JSON string or an already decoded value tree, so fromJson or
            // fromJsonValue is picked to match.
            28 -> {
                val resp = result as MangaXResultResp<*>
                val code = resp.mCode
                var intent = secondary as LoginIntent
                if (code == 200) {
                    (primary as AnimeViewModel).isLogin = true
                    val results = resp.mResults
                    val mapper = SerializerHolder.converter
                    val parsed = if (results == null) {
                        null
                    } else if (results is String) {
                        mapper.adapter<Any>(UserLoginResp::class.java, JsonTypes.NO_ANNOTATIONS, null).fromJson(results)
                    } else {
                        mapper.adapter<Any>(UserLoginResp::class.java, JsonTypes.NO_ANNOTATIONS, null).fromJsonValue(results)
                    }
                    val loginResp = parsed as UserLoginResp?
                    if (loginResp != null) {
                        val token = loginResp.mToken
                        if (token != null) {
                            // The token is saved only when the parsed response exists and carries
                            // one, so a null token leaves any stored token untouched.
                            AccountStore.saveToken(token)
                        }
                    }
                    // On success userLoginResp is replaced even when parsing gave null.
                    intent = intent.copy(userLoginResp = loginResp)
                } else {
                    val results = resp.mResults
                    val mapper = SerializerHolder.converter
                    val parsed = if (results == null) {
                        null
                    } else if (results is String) {
                        mapper.adapter<Any>(UserFailureResp::class.java, JsonTypes.NO_ANNOTATIONS, null).fromJson(results)
                    } else {
                        mapper.adapter<Any>(UserFailureResp::class.java, JsonTypes.NO_ANNOTATIONS, null).fromJsonValue(results)
                    }
                    val failureResp = parsed as UserFailureResp?
                    if (failureResp != null) {
                        // On failure the intent is changed only when a failure body was parsed;
                        // otherwise it comes back unchanged.
                        intent = intent.copy(userFailureResp = failureResp)
                    }
                }
                intent
            }
            else -> {
                // Any kind not listed above lands here. The slots are reversed: the intent sits in
                // primary and the view model in secondary. The non-null cast requires mResults to
                // be present.
                val info = (result as MangaXResultResp<*>).mResults as AnimeInfoResp
                val cover = info.mCartoon.mCover
                (secondary as AnimeViewModel).coverUrl = cover
                val pathword = (primary as AnimeInfoIntent).pathword
                AnimeInfoIntent(pathword, info)
            }
        }
    }

    /**
     * Wraps the parameter and attributes in an ErasureKey and asks the memoized function in
     * secondary, built by the kind-20 constructor, for the projection.
     */
    fun getTypeProjection(
        typeParameter: TypeParameterDecl,
        typeAttr: TypeAttributes
    ): KotlinType {
        val key = ErasureKey(typeParameter, typeAttr)
        return (secondary as (Any?) -> Any?).invoke(key) as KotlinType
    }

    /**
     * Builds the set of erased bounds from the first entry of list, so an empty list yields an
     * empty set. A class bound is erased and substituted. A type-parameter bound either resolves
     * to the default type or recurses into that parameter's own bounds. Any other kind of
     * descriptor adds nothing.
     */
    fun collectUpperBounds(substitutor: TypeSubstitutor, list: List<KotlinType>, typeAttr: TypeAttributes): Set<KotlinType> = buildSet {
        val upperBoundIterator = list.iterator()

        // Only the first upper bound is erased.
        if (upperBoundIterator.hasNext()) {
            val upperBound = upperBoundIterator.next()
            val descriptor = upperBound.constructor.declarationDescriptor
            if (descriptor is ClassDeclaration) {
                val visited = typeAttr.visitedTypeParameters

                // Arguments that are missing, already visited or not substitutable become star projections.
                fun eraseArguments(type: SimpleType): SimpleType {
                    // Types without parameters or without a declaration need no erasure and are
                    // returned unchanged.
                    if (type.constructor.parameters.isEmpty() || type.constructor.declarationDescriptor == null) {
                        return type
                    }
                    val parameters: List<TypeParameterDecl> = type.constructor.parameters
                    val arguments = parameters.map { parameter ->
                        val argument = upperBound.arguments.getOrNull(parameter.index)
                        val isVisited = visited != null && visited.contains(parameter)
                        // Example: for the bound List<T>, if T is in the visited set, or the
                        // substitutor has nothing for T, the result is List<*>.
                        if (argument != null && !isVisited && substitutor.substitution.get(argument.type) != null) {
                            argument
                        } else {
                            StarArgument(parameter)
                        }
                    }
                    return type.replaceArguments(arguments)
                }

                val unwrapped = upperBound.unwrap()
                // A flexible type erases its lower and upper bounds separately and recombines
                // them. A simple type is erased directly.
                val erased: UnwrappedType = when (unwrapped) {
                    is BoundedType -> KotlinTypeFactory.flexibleType(
                        eraseArguments(unwrapped.lowerBound),
                        eraseArguments(unwrapped.upperBound)
                    )
                    is SimpleType -> eraseArguments(unwrapped)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The erased type is substituted in OUT variance before being added.
                add(substitutor.safeSubstitute(erased.inheritFrom(unwrapped), Variance.OUT_VARIANCE))
            } else if (descriptor is TypeParameterDecl) {
                val visited = typeAttr.visitedTypeParameters
                if (visited != null && visited.contains(descriptor)) {
                    // A parameter already in the visited set is not expanded again and resolves to
                    // the default type. This cuts cycles such as bounds that refer back to the
                    // same parameter.
                    add(resolveDefaultType(typeAttr))
                } else {
                    addAll(collectUpperBounds(substitutor, descriptor.upperBounds, typeAttr))
                }
            }
        }
    }

	/**
	 * Looks up the icon inside the splash view; requireViewById throws when the id is absent.
	 */
	fun getSplashIconView(): View =
    		getSplashScreenView().requireViewById<View>(R.id.splashscreen_icon_view)
	
	/**
	 * Does nothing when the splash view has no ViewGroup parent. Both calls read the same lazy
	 * value.
	 */
	fun detachSplashView() {
	    (getSplashScreenView().parent as? ViewGroup)?.removeView(getSplashScreenView())
	}

	/**
	 * Adds the lazily built splash view to the activity's root view. Android throws if the view
	 * already has a parent, so detachSplashView must run before any second attach.
	 */
	fun attachSplashView() {
	    (((primary as MainActivity).findViewById<View>(android.R.id.content)) as ViewGroup)
	        .rootView.let { it as? ViewGroup }?.addView((secondary as Lazy<*>).value as ViewGroup)
	}
	
	/**
	 * The lazy in secondary is created in the kind-21 constructor and builds the view on first
	 * access.
	 */
	fun getSplashScreenView(): ViewGroup = (secondary as Lazy<*>).value as ViewGroup
	
    /**
     * On an image load failure, resets the progress text to the text made for -1 and cancels any
     * running progress job. It then starts a new ProgressCollector for the URL in secondary, so at
     * most one job is tracked in holder.progressJob.
     */
    override fun animateAlpha(request: ImageLoadRequest, failure: ImageLoadFailure) {
        val holder = primary as ImageProgressHolder
        val view = holder.progressText()
        view.text = android.support.v4.media.session.ILil_2.progressText(-1)
        holder.progressJob?.cancel(null)
        val collector = ProgressCollector(holder, secondary as String?, null)
        holder.progressJob = CoroutineBuilders.launch(holder.scope, null, null, collector, 3)
    }
    
	/**
	 * Posts the failure to the ExecutorCall's callback executor, so primary's callback runs there
	 * rather than on the calling thread.
	 */
	override fun onFailure(call: RemoteCall, e: Throwable) {
        (secondary as ExecutorCall).callbackExecutor
            .execute(CallbackRunnable(this, primary as HttpCallback, e, 7))
   }	

    /**
     * Same hand-off as onFailure; the runnable's tag 6 versus 7 tells success from failure.
     */
    override fun dispatchResult(call: RemoteCall, response: RemoteResponse) {
        (secondary as ExecutorCall).callbackExecutor
            .execute(CallbackRunnable(this, primary as HttpCallback, response, 6))
    }
    
    override fun onLoadSuccess(request: ImageLoadRequest, success: ImageLoadSuccess) {
        val holder = primary as ImageProgressHolder
        // INVISIBLE hides the views but keeps their layout space.
        holder.loadingView().visibility = View.INVISIBLE
        holder.progressText().visibility = View.INVISIBLE
    }
    
    companion object {
        /**
         * An empty list maps to the shared EMPTY instance instead of a new object.
         */
        @JvmStatic
        fun ofTypeList(list: List<Any?>): TypeAttributes =
            if (list.isEmpty()) TypeAttributes.EMPTY else TypeAttributes(list)
    }

    /**
     * OkHttp entry point. The raw response is parsed by the RawRemoteCall in secondary, which
     * shadows the call parameter, so callbacks receive that call, not OkHttp's. A parse failure
     * goes to onFailure and stops there. Callback exceptions pass through Failures.throwIfFatal
     * and are then printed, not rethrown to OkHttp.
     */
    override fun onResponse(call: Call, rawResponse: Response) {
        val callback = primary as HttpCallback
        val call = secondary as RawRemoteCall
        val response: RemoteResponse
        try {
            response = call.parseResponse(rawResponse)
        } catch (e: Throwable) {
            Failures.throwIfFatal(e)
            try {
                callback.onFailure(call, e)
            } catch (e1: Throwable) {
                Failures.throwIfFatal(e1)
                e1.printStackTrace()
            }
            return
        }
        try {
            callback.dispatchResult(call, response)
        } catch (e: Throwable) {
            Failures.throwIfFatal(e)
            e.printStackTrace()
        }
    }
    
    override fun getJavaType(): Type {
        return primary as Type
    }

    fun buildMethodDescriptor(
        name: String,
        block: (Any?) -> Any?
    ) {
        // Runs block on a fresh builder and then assembles a JVM-style descriptor: the name, the
        // escaped parameter names joined in parentheses, then the return type. Example: a return
        // of "V" stays "V", while "java/lang/Object" becomes "Ljava/lang/Object;". The entry is
        // keyed "className.descriptor", and a repeated key overwrites the earlier enhancement.
        val map = (secondary as SignatureTable).results
        val builder = FunctionSignatureBuilder(this, name)
        block.invoke(builder)
        val parameters = builder.parameters
        val parameterNames = parameters.map { it.first as String }
        val ret = builder.returnType.first as String
        val signature = StringBuilder()
            .append(builder.functionName)
            .append('(')
            .append(parameterNames.joinToString("", transform = ClassNameEscaper.INSTANCE))
            .append(')')
            .append(if (ret.length > 1) "L${ret};" else ret)
            .toString()
        val internalName = primary as String
        val key = "$internalName.$signature"
        val returnEnhancement = builder.returnType.second as TypeEnhancement
        val parameterEnhancements = parameters.map { it.second as TypeEnhancement }
        val enhancement = FunctionEnhancement(returnEnhancement, parameterEnhancements)
        val pair = Pair(key, enhancement)
        map[pair.first] = pair.second
    }
    
    /**
     * Runs the fling in secondary's coroutine context and returns its result or the suspension
     * marker through the continuation.
     */
    override fun performFling(scope: ScrollingScope, initialVelocity: Float, continuation: Continuation<Any?>): Any? {
        val block = FlingBlock(initialVelocity, this, scope, null)
        return CoroutineBuilders.withContext(secondary as CoroutineContext, block, continuation)
    }

    /**
     * With no executor the call is returned unwrapped, so callbacks run wherever the call delivers
     * them.
     */
    override fun wrapExecutor(call: RawRemoteCall): Any {
        val executor = secondary as Executor?
        return if (executor != null) ExecutorCall(executor, call) else call
    }
    
    /**
     * Stores the raw padding on the card, then passes it with the shadow bounds added to each
     * side. Example: left 4 with a shadow left of 2 gives 6.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (secondary as CardView).let {
            it.I11L.set(left, top, right, bottom)
            val shadowBounds = it.丨lL
            CardView.IL1Iii(it, left + shadowBounds.left, top + shadowBounds.top, right + shadowBounds.right, bottom + shadowBounds.bottom)
        }
    }

    /**
     * Parses through the inner parser in primary. A null or empty key list returns the full
     * manifest; otherwise it is filtered to those keys.
     */
    @Throws(IOException::class)
    override fun fetchPlaylist(uri: Uri, input: InputStream): Any? {
        val response = (primary as UrlTaskRegistry).fetchPlaylist(uri, input) as KeyFilterableManifest
        val keys = secondary as List<*>?

        return if (keys != null && !keys.isEmpty()) {
            response.filterByKeys(keys) as KeyFilterableManifest
        } else {
            response
        }
    }

    /**
     * The callback goes into primary and the call into secondary, the layout that onFailure,
     * dispatchResult and onResponse cast to.
     */
    constructor(call: RemoteCall, callback: HttpCallback, kind: Int) : this(callback, kind, call)

    /**
     * Kind 20 layout: primary holds the lazy default type read by resolveDefaultType, and
     * secondary the memoized function read by getTypeProjection. Both lambdas capture this, so
     * they are built in the body.
     */
    constructor(options: SharedOptions) : this(null, 20, null) {
        val storage = LockBasedStorageManager("Type parameter upper bound erasure results")
        primary = lazy(ValueLambda(this, 10))
        secondary = storage.createMemoizedFunction(u4e28i1u4e281u4e28LL_2(this, 29))
    }

    /**
     * Kind 12 records the constructing thread in secondary.
     */
    constructor(value: Any?) : this(value, 12, Thread.currentThread())
    
    constructor(context: Context) : this(context, 9, null)

    /**
     * Kind 21: the splash view lazy is created in the body because its lambda needs this.
     */
    constructor(activity: MainActivity) : this(activity, 21, null) {
        secondary = lazy(ValueLambda(this, 13))
    }

    constructor(map: Map<*, *>) : this(map, 23, null) {
        // Kind 23 memoizes a function whose results may be null.
        secondary = LockBasedStorageManager("Java nullability annotation states").createMemoizedFunctionWithNullableValues(NullabilityLambda(this, 7))
    }

    /**
     * Builds the layout for kinds that need no arguments. 11 gets a fresh object in secondary. 13
     * leaves both slots null. 19 gets the id map and counter used by getTypeId. 24 gets the stream
     * pair used by serializeEventMessage. Any other kind gets SharedOptions(16) and
     * GrowableArray(16).
     */
    constructor(kind: Int) : this(null, kind, null) {
        when (kind) {
            11 -> secondary = Any()
            13 -> {}
            19 -> {
                primary = ConcurrentHashMap<String, Int>()
                secondary = AtomicInteger(0)
            }
            24 -> {
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }
            else -> {
                primary = SharedOptions(16)
                secondary = GrowableArray(16)
            }
        }
    }

    constructor(info: MediaCodec.CryptoInfo) : this(info, 6, com.google.common.collect.iiIIiu4e2811_2.I丨L())

    /**
     * Kind 10 layout used by buildMethodDescriptor: the class name in primary and the table in
     * secondary.
     */
    constructor(table: SignatureTable, className: String) : this(className, 10, table)

    /**
     * Kind 8 keeps only the card, in secondary, for setCardPadding.
     */
    constructor(view: CardView) : this(null, 8, view)

    constructor(decaySpec: androidx.compose.animation.core.I11li1_2) :
        this(decaySpec, 25, androidx.compose.foundation.gestures.IL1Iii_2.I1I)

    /**
     * Kind 22 requires start not to follow end. Equal positions pass; for example start 6 with end
     * 5 throws IllegalArgumentException.
     */
    constructor(start: RangeBound, end: RangeBound) : this(start, 22, end) {
        if (!(start.position <= end.position)) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Forwards OkHttp's IOException to primary's callback with the RawRemoteCall. Throwables from
     * the callback are checked by throwIfFatal and printed.
     */
    override fun onFailure(call: Call, e: IOException) {
    	try {
    		(primary as HttpCallback).onFailure(secondary as RawRemoteCall, e)
    	}catch(e1: Throwable){
    		Failures.throwIfFatal(e1)
    		e1.printStackTrace()
    	}
    }    
    
    /**
     * Reuses the kind-24 stream pair. The reset drops bytes from the previous call, so each array
     * holds one message. Layout: two strings, each ending in a zero byte, then two 8-byte
     * big-endian longs, then the raw bytes.
     */
    fun serializeEventMessage(eventMessage: EventMessage): ByteArray {
    	(primary as ByteArrayOutputStream).reset()
        (secondary as DataOutputStream).apply {
            try {
                // writeBytes keeps only the low byte of each char. A null second string is written
                // as empty, leaving just its zero terminator.
                writeBytes(eventMessage.iIlLiL)
                writeByte(0)
                writeBytes(eventMessage.I11li1 ?: "")
                writeByte(0)
                writeLong(eventMessage.丨lL)
                writeLong(eventMessage.I11L)
                write(eventMessage.llliI)
                flush()
            
           	    return (primary as ByteArrayOutputStream).toByteArray()
            }catch (e: IOException){
             	// IOException is rethrown unchecked, so callers need no throws clause.
             	throw RuntimeException(e)
            }
        }
   }
}
