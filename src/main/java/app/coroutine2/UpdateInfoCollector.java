/*
 * Flow collector whose index picks the response type: 0 decodes app update info, and any other
 * value decodes a notice. Both paths read the HTTP body, pass it through ExceptionLogger.parse
 * with key, and decode it with the shared Moshi converter. A decoded object is then submitted to
 * the cached task, paired with a path-specific tag. Update info is submitted only when its version
 * code is newer than the installed one.
 */
package app.coroutine2;

import retrofit2.Response;

import com.mivatia.base.tools.coroutine.TaskKeyRegistry;
import com.mivatia.base.tools.extensions.ExceptionLogger;
import com.mivatia.base.tools.extensions.SerializerHolder;
import com.mivatia.module_main.model.resp.MainAppUpdateInfoResp;
import com.mivatia.module_main.model.resp.MainNoticeResp;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.coroutines.Continuation;

public final class UpdateInfoCollector implements kotlinx.coroutines.flow.FlowCollector {

	public final int index;
	public final String key;

    public UpdateInfoCollector(String outputKey, int index) {
        this.index = index;
        this.key = outputKey;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
		// Unit is returned unless a submit call returns COROUTINE_SUSPENDED, in which case that
		// marker is returned instead.
		Object result = kotlin.Unit.INSTANCE;

        switch (this.index) {
            case 0:
                Response httpResult = (Response) value;
                // The body text and key both go through parse before the JSON is decoded.
                String jsonResult = ExceptionLogger.parse(ExceptionLogger.readBody(httpResult.body()), this.key);
                Moshi converter = SerializerHolder.converter;

                MainAppUpdateInfoResp updateResp = (MainAppUpdateInfoResp) ExceptionLogger.fromJson(converter
                        .adapter(MainAppUpdateInfoResp.class, Util.NO_ANNOTATIONS, null),
                        jsonResult);

                // A null decode result skips submission, and the method returns Unit.
                if (updateResp != null) {
                    long remoteVersionCode = updateResp.getMUpdate().getMVersionCode();
                    long currentVersionCode = ExceptionLogger.versionCode();

                    // The comparison is strict: with 12 installed, a remote code of 12 submits
                    // nothing, while 13 submits.
                    if (currentVersionCode < remoteVersionCode) {
                        Object submitResult = TaskKeyRegistry.getCachedTask()
                                .submit(new kotlin.Pair(updateResp, "l"), continuation);
                        if (submitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            result = submitResult;
                        }
                    }
                }
                break;

            // Every index other than 0, including negative ones, takes this notice path.
            default:
                jsonResult = ExceptionLogger.parse(ExceptionLogger.readBody(((Response) value).body()), this.key);
                converter = SerializerHolder.converter;

                MainNoticeResp noticeResp = (MainNoticeResp) ExceptionLogger.fromJson(converter
                        .adapter(MainNoticeResp.class, Util.NO_ANNOTATIONS, null),
                        jsonResult);

                // Notices have no version check, so any non-null decode result is submitted.
                if (noticeResp != null) {
                    Object submitResult = TaskKeyRegistry.getCachedTask()
                            .submit(new kotlin.Pair(noticeResp, "ll"), continuation);
                    if (submitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = submitResult;
                    }
                }
                break;
        }

		return result;
	}
}
