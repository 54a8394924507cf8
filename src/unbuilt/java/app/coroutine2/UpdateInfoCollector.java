package app.coroutine2;

import ILI.LIu4e28u4e28lu4e28l_2;

import com.mivatia.base.tools.coroutine.TaskKeyRegistry;
import com.mivatia.base.tools.extensions.ExceptionLogger;
import com.mivatia.base.tools.extensions.SerializerHolder;
import com.mivatia.module_main.model.resp.MainAppUpdateInfoResp;
import com.mivatia.module_main.model.resp.MainNoticeResp;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import u4e28u4e28u4e281.u4e28lu4e28_2;

import lu4e28LIL.Iu4e28L_2;

public final class UpdateInfoCollector implements kotlinx.coroutines.flow.Lu4e281u4e281u4e28I_2 {

	public final int index;
	public final String key;

    public UpdateInfoCollector(String outputKey, int index) {
        this.index = index;
        this.key = outputKey;
    }

    @Override
    public final Object emit(Object value, Iu4e28L_2 continuation) {
		// Returned unless a submit suspends. Any other submit result is replaced by this value.
		Object result = L1IIlli.Llu4e281_2.IL1Iii;

        // Index 0 handles update info, and every other index handles notices.
        switch (this.index) {
            case 0:
                LIu4e28u4e28lu4e28l_2 httpResult = (LIu4e28u4e28lu4e28l_2) value;
                String jsonResult = ExceptionLogger.parse(ExceptionLogger.readBody(httpResult.I1I()), this.key);
                u4e28lu4e28_2 converter = SerializerHolder.converter;

                MainAppUpdateInfoResp updateResp = (MainAppUpdateInfoResp) converter
                        .IL1Iii(MainAppUpdateInfoResp.class, lIiIu4e2811i.Ilil_2.IL1Iii, null)
                        .IL1Iii(jsonResult);

                // If parsing yields null, nothing is submitted.
                if (updateResp != null) {
                    long remoteVersionCode = updateResp.getMUpdate().getMVersionCode();
                    long currentVersionCode = ExceptionLogger.versionCode();

                    // The comparison is strict, so a remote version equal to the current one
                    // submits nothing.
                    if (currentVersionCode < remoteVersionCode) {
                        Object submitResult = TaskKeyRegistry.getCachedTask()
                                .submit(new ILu4e28i.IL1Iii_2(updateResp, "l"), continuation);
                        // The suspension marker must be passed back unchanged so the coroutine can
                        // resume later.
                        if (submitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            result = submitResult;
                        }
                    }
                }
                break;

            default:
                // This branch reuses the variables from case 0 and covers every non-zero index.
                jsonResult = ExceptionLogger.parse(ExceptionLogger.readBody(((LIu4e28u4e28lu4e28l_2) value).I1I()), this.key);
                converter = SerializerHolder.converter;

                MainNoticeResp noticeResp = (MainNoticeResp) converter
                        .IL1Iii(MainNoticeResp.class, lIiIu4e2811i.Ilil_2.IL1Iii, null)
                        .IL1Iii(jsonResult);

                if (noticeResp != null) {
                    Object submitResult = TaskKeyRegistry.getCachedTask()
                            .submit(new ILu4e28i.IL1Iii_2(noticeResp, "ll"), continuation);
                    if (submitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = submitResult;
                    }
                }
                break;
        }

		return result;
	}
}
