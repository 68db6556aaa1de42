/*
 * Runs two RxJava pipelines over file storage: upload() checks the params, fetches a gray config,
 * optionally compresses the files, requests upload signatures and then uploads, while show2()
 * fetches the gray config and resolves stored keys into addressable URLs. Each step wraps a
 * callback-based service in Observable.create and emits one result object, and flatMap feeds that
 * object to the next step. The chain subscribes on the io scheduler and delivers to the caller's
 * callbacks on the Android main thread. Failures that a step detects become MonitorException
 * errors, which carry a MonitorContext that is passed to MonitorUtils.doMonitor.
 */
package com.torsavex.awesome.file.upload2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.file.compress.FileCompressor;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadSignCallback;
import com.torsavex.awesome.file.upload2.callback.GetGrayCallBack;
import com.torsavex.awesome.file.upload2.callback.UploadMonitorCallback;
import com.torsavex.awesome.file.upload2.callback.UploadProgressCallback;
import com.torsavex.awesome.file.upload2.callback.UploadVideoProgressCallback;
import com.torsavex.awesome.file.upload2.common.MonitorUtils;
import com.torsavex.awesome.file.upload2.gray.GrayService;
import com.torsavex.awesome.file.upload2.log.IUploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLoggerProvider;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GrayModel;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.MonitorContext;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.file.upload2.model.UploadSignsV2;
import com.torsavex.awesome.file.upload2.show.ShowExecutorV2;
import com.torsavex.awesome.file.upload2.upload.AllUploadExecutorV2;
import com.torsavex.awesome.file.upload2.upload.AllUploadExecutorV2Post;
import com.torsavex.awesome.file.upload2.upload.UploadVideoExecutorV2;
import com.torsavex.awesome.utils.CollectionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Single shared service; implementing UploadLogger lets getLogger hand this instance to
 * UploadLoggerProvider.
 */
public final class UploadServiceV2 implements UploadLogger {

  /**
   * Holder idiom: INSTANCE is built when this nested class is first initialized, which happens on
   * the first getInstance call, and JVM class initialization makes that creation thread-safe
   * without locks.
   */
  private static final class SingletonHolder {

    private static final UploadServiceV2 INSTANCE = new UploadServiceV2();

    static UploadServiceV2 get() {
      return INSTANCE;
    }
  }

  /**
   * Output of the sign step. On success code is 0, message is empty and uploadSigns is set; on
   * failure uploadSigns is null, which the upload step treats as an error. grayModel is carried
   * forward from the compress step, and toString leaves it out.
   */
  private static final class SignResultModel {

    final int code;
    final String message;
    final UploadSignsV2 uploadSigns;
    final GrayModel grayModel;

    public SignResultModel(
        int code, String message, UploadSignsV2 uploadSigns, GrayModel grayModel) {
      this.code = code;
      this.message = message;
      this.uploadSigns = uploadSigns;
      this.grayModel = grayModel;
    }

    @Override
    public String toString() {
      return "SignResultModel{"
          + "code="
          + code
          + ", message='"
          + message
          + '\''
          + ", uploadSignsV2="
          + uploadSigns
          + '}';
    }
  }

  /**
   * Output of the upload step. A successful result has a null failureArray, while a failed one may
   * still carry the files that did upload in successArray.
   */
  private static final class UploadResultModel {

    final boolean success;
    final List<GzUploadResultModel> successArray;
    final List<GzUploadResultModel> failureArray;
    final int code;
    final String message;

    public UploadResultModel(
        boolean success,
        List<GzUploadResultModel> successArray,
        List<GzUploadResultModel> failureArray,
        int code,
        String message) {
      this.success = success;
      this.successArray = successArray;
      this.failureArray = failureArray;
      this.code = code;
      this.message = message;
    }

    @Override
    public String toString() {
      return "UploadResultModel{"
          + "isSuccess="
          + success
          + ", successArray="
          + successArray
          + ", failureArray="
          + failureArray
          + ", code="
          + code
          + ", message='"
          + message
          + '\''
          + '}';
    }
  }

  /**
   * Output of the gray step; success is true only when the service returned a non-null GrayModel,
   * so a successful result always has a usable grayModel.
   */
  private static final class GrayModelResult {

    final boolean success;
    final GrayModel grayModel;
    final String message;

    public GrayModelResult(boolean success, GrayModel grayModel, String message) {
      this.success = success;
      this.grayModel = grayModel;
      this.message = message;
    }

    @Override
    public String toString() {
      return "GrayModelResult{"
          + "isSuccess="
          + success
          + ", grayModel="
          + grayModel
          + ", message='"
          + message
          + '\''
          + '}';
    }
  }

  /**
   * Output of the compress step; it carries the gray model on so the sign and upload steps can use
   * it without refetching.
   */
  private static final class CompressModelResult {

    final boolean success;
    final List<String> fileNames;
    final String message;
    final GrayModel grayModel;

    public CompressModelResult(
        boolean success, List<String> fileNames, String message, GrayModel grayModel) {
      this.success = success;
      this.fileNames = fileNames;
      this.message = message;
      this.grayModel = grayModel;
    }
  }

  /**
   * Bundles everything one upload() call needs; fields are read directly by the outer class and
   * are fixed once built.
   */
  public static class UploadConfig {

    private final Context context;
    private final UploadParamsV2 params;
    private final GZFileUploadResultCallback resultCallback;
    private final UploadProgressCallback progressCallback;
    private final UploadVideoProgressCallback videoProgressCallback;

    public static class Builder {

      private final Context context;
      private final UploadParamsV2 params;
      private final GZFileUploadResultCallback resultCallback;
      private UploadProgressCallback progressCallback;
      private UploadVideoProgressCallback videoProgressCallback;

      /**
       * The context, params and result callback are required; the progress callback is optional
       * and stays null unless set.
       */
      public Builder(
          @NonNull Context context,
          @NonNull UploadParamsV2 params,
          @NonNull GZFileUploadResultCallback resultCallback) {
        this.context = context;
        this.params = params;
        this.resultCallback = resultCallback;
      }

      public Builder setProgressCallback(UploadProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
        return this;
      }

      public UploadConfig build() {
        return new UploadConfig(this);
      }
    }

    private UploadConfig(@NonNull Builder builder) {
      this.context = builder.context;
      this.params = builder.params;
      this.resultCallback = builder.resultCallback;
      this.progressCallback = builder.progressCallback;
      this.videoProgressCallback = builder.videoProgressCallback;
    }
  }

  /**
   * Returned as is by getMonitorCallback.
   */
  private UploadMonitorCallback monitorCallback;

  /**
   * Cold source: nothing is fetched until the chain subscribes, so with subscribeOn(io) the gray
   * request starts on an io thread.
   */
  private Observable<GrayModelResult> requestGray(String bizId, String token, int loginType) {
    return Observable.create(emitter -> fetchGray(bizId, token, loginType, emitter));
  }

  /**
   * Both callback paths emit a value instead of calling onError, so a gray failure travels down
   * the chain as success=false and is turned into an error by the next step.
   */
  private void fetchGray(
      String bizId, String token, int loginType, ObservableEmitter<GrayModelResult> emitter)
      throws Exception {
    GrayService.GrayConfig config =
        new GrayService.GrayConfig.Builder(bizId, token, loginType)
            .setCallback(
                new GetGrayCallBack() {
                  @Override
                  public void onSuccess(@Nullable GrayModel grayModel) {
                    // For example onSuccess(null) yields success=false with an empty message,
                    // which compressInner reports as code -4000009 with an empty error message.
                    emitter.onNext(
                        new GrayModelResult(
                            !Objects.isNull(grayModel), grayModel, ""));
                    emitter.onComplete();
                  }

                  @Override
                  public void onFail(String reason) {
                    emitter.onNext(new GrayModelResult(false, null, reason));
                    emitter.onComplete();
                  }
                })
            .build();
    // The chain waits for one of the two callbacks above; until one fires, nothing downstream
    // runs.
    GrayService.getInstance().getGray2(config);
  }

  // 压缩文件
  private Observable<CompressModelResult> compressFilesObservable(
      GrayModelResult resultModel, UploadConfig config) {
    return Observable.create(emitter -> compressInner(resultModel, config, emitter));
  }

  /**
   * Turns a failed gray result into a MonitorException, and otherwise decides which file list to
   * sign and upload. File type 1 goes through image compression, type 2 through video compression,
   * and any other type or isCompressed()==false keeps the original names.
   */
  private void compressInner(
      GrayModelResult grayModelResult,
      UploadConfig config,
      ObservableEmitter<CompressModelResult> emitter)
      throws Exception {
    if (!grayModelResult.success) {
      // The error carries the gray service's reason so upload's onError can pass it to the result
      // callback and to monitoring.
      emitter.onError(
          new MonitorException(
              config.params,
              MonitorContext.Companion.build(
                  builder -> fillGrayErrorContext(grayModelResult, config, builder))));
      // Has no effect: the create emitter ignores signals after a terminal event such as onError.
      emitter.onComplete();
      return;
    }
    getLogger()
        .info(
            String.format(
                "[executeUploadInnerV2()] map compress:%s, fileType:%s, fileNames:%s",
                config.params.isCompressed(),
                config.params.getFileType(),
                config.params.getFileNames()));
    List<String> fileNamesCompressed = config.params.getFileNames();
    if (config.params.isCompressed()) {
      if (1 == config.params.getFileType()) {
        fileNamesCompressed =
            FileCompressor.getInstance(config.context).compressImages(config.params.getFileNames());
      } else if (2 == config.params.getFileType()) {
        fileNamesCompressed =
            FileCompressor.getInstance(config.context).compressVideos(config.params.getFileNames());
      }
    }
    // 压缩结果为空时回退到源文件
    if (Objects.isNull(fileNamesCompressed) || fileNamesCompressed.isEmpty()) {
      fileNamesCompressed = config.params.getFileNames();
    }
    // Because of the fallback above, this is false only when the original list is itself null or
    // empty, which upload() already rejects, so on the upload path it is true.
    boolean isSuccess = Objects.nonNull(fileNamesCompressed) && !fileNamesCompressed.isEmpty();
    emitter.onNext(
        new CompressModelResult(
            isSuccess, fileNamesCompressed, "", grayModelResult.grayModel));
    emitter.onComplete();
  }

  /**
   * Gray failures are reported with error code -4000009, the gray reason and the request's
   * endpoint.
   */
  private static MonitorContext.MonitorContextBuilder fillGrayErrorContext(
      GrayModelResult grayModelResult, UploadConfig config, MonitorContext.MonitorContextBuilder b) {
    b.setErrorCode(-4000009);
    b.setErrMessage(grayModelResult.message);
    b.setEndPoint(config.params.getEndPoint());
    return b;
  }

  // 签名
  private Observable<SignResultModel> signObservable(
      CompressModelResult compressResult, UploadParamsV2 paramsV2) {
    return Observable.create(emitter -> transformUploadSign(compressResult, paramsV2, emitter));
  }

  /**
   * Stops the chain with code -4000010 if compression failed, otherwise requests signatures for
   * the (possibly compressed) file list. Both executors' callbacks emit a value even on failure,
   * so a sign failure reaches the upload step as a SignResultModel with null uploadSigns and its
   * code.
   */
  private void transformUploadSign(
      CompressModelResult compressResult,
      UploadParamsV2 paramsV2,
      ObservableEmitter<SignResultModel> emitter)
      throws Exception {
    if (!compressResult.success) {
      emitter.onError(
          new MonitorException(
              paramsV2,
              MonitorContext.Companion.build(
                  builder -> fillCompressErrorContext(compressResult, paramsV2, builder))));
      emitter.onComplete();
      return;
    }
    // paramsV2 is the caller's config.params, so this swaps the compressed names into the shared
    // object; the upload step and later monitor reports then see the compressed files, not the
    // originals.
    if (!CollectionUtil.isEmpty(compressResult.fileNames)) {
      paramsV2.setFileNames(compressResult.fileNames);
    }
    getLogger().info(String.format("[transformUploadSign] uploadParamsV2:%s", paramsV2));
    // isUseSignV2Post picks which executor requests the signatures; both map their result to the
    // same SignResultModel shape.
    if (paramsV2.isUseSignV2Post()) {
      new AllUploadExecutorV2Post()
          .requestSign(
              paramsV2,
              new GZFileUploadSignCallback() {
                @Override
                public void onSuccess(UploadSignsV2 uploadSignsV2) {
                  emitter.onNext(
                      new SignResultModel(
                          0, "", uploadSignsV2, compressResult.grayModel));
                  emitter.onComplete();
                }

                @Override
                public void onFailure(int code, String reason) {
                  emitter.onNext(new SignResultModel(code, reason, null, compressResult.grayModel));
                  emitter.onComplete();
                }
              });
    } else {
      new AllUploadExecutorV2()
          .requestSign(
              paramsV2,
              new GZFileUploadSignCallback() {
                @Override
                public void onSuccess(UploadSignsV2 uploadSignsV2) {
                  emitter.onNext(
                      new SignResultModel(
                          0, "", uploadSignsV2, compressResult.grayModel));
                  emitter.onComplete();
                }

                @Override
                public void onFailure(int code, String reason) {
                  emitter.onNext(new SignResultModel(code, reason, null, compressResult.grayModel));
                  emitter.onComplete();
                }
              });
    }
  }

  /**
   * compressInner always passes an empty message, so a compress failure is reported with code
   * -4000010 and an empty error message.
   */
  private static MonitorContext.MonitorContextBuilder fillCompressErrorContext(
      CompressModelResult compressModelResult,
      UploadParamsV2 paramsV2,
      MonitorContext.MonitorContextBuilder b) {
    b.setErrorCode(-4000010);
    b.setErrMessage(compressModelResult.message);
    b.setEndPoint(paramsV2.getEndPoint());
    return b;
  }

  // 上传准备
  private Observable<UploadResultModel> uploadObservable(
      UploadConfig config, SignResultModel signResultModel, UploadProgressCallback progressCallback) {
    return Observable.create(
        emitter -> transformUploadCloud(config, signResultModel, progressCallback, emitter));
  }

  /**
   * Raises a MonitorException when signing failed, otherwise runs the upload with the dedicated
   * video executor or the general one. Since the compress step only continues with a non-null gray
   * model, the null check mainly catches a failed sign response.
   */
  private void transformUploadCloud(
      UploadConfig config,
      SignResultModel signResultModel,
      UploadProgressCallback progressCallback,
      ObservableEmitter<UploadResultModel> emitter)
      throws Exception {
    getLogger()
        .info(
            String.format(
                "[transformUploadCloud] paramsV2:%s, signResultModel:%s",
                config.params, signResultModel));
    if (Objects.isNull(signResultModel.uploadSigns) || Objects.isNull(signResultModel.grayModel)) {
      // The error reuses the sign response's code and reason, so the caller sees the sign
      // service's own failure code rather than a fixed one.
      emitter.onError(
          new MonitorException(
              config.params,
              MonitorContext.Companion.build(
                  builder -> fillSignErrorContext(signResultModel, config, builder))));
      emitter.onComplete();
      return;
    }
    // The video executor is used only when the params ask for video progress and a video progress
    // callback is present; otherwise files go through AllUploadExecutorV2 with just the general
    // progress callback.
    if (config.params.isNeedVideoProgress()
        && Objects.nonNull(config.videoProgressCallback)) {
      new UploadVideoExecutorV2()
          .uploadVideo(
              config.params,
              signResultModel.uploadSigns,
              signResultModel.grayModel,
              progressCallback,
              config.videoProgressCallback,
              new GZFileUploadResultCallback() {
                @Override
                public void onSuccess(List<GzUploadResultModel> gzUploadResultModels) {
                  emitter.onNext(
                      new UploadResultModel(true, gzUploadResultModels, null, 0, ""));
                  emitter.onComplete();
                }

                @Override
                public void onFailure(List<GzUploadResultModel> successList, List<GzUploadResultModel> failList, int code, String reason) {
                  // Partial results are kept: successList and failList are both passed on so the
                  // caller learns which files made it.
                  emitter.onNext(new UploadResultModel(false, successList, failList, code, reason));
                  emitter.onComplete();
                }
              });
    } else {
      new AllUploadExecutorV2()
          .uploadFiles(
              config.params,
              signResultModel.uploadSigns,
              signResultModel.grayModel,
              progressCallback,
              new GZFileUploadResultCallback() {

                @Override
                public void onSuccess(List<GzUploadResultModel> gzUploadResultModels) {
                  emitter.onNext(
                      new UploadResultModel(true, gzUploadResultModels, null, 0, ""));
                  emitter.onComplete();
                }

                @Override
                public void onFailure(List<GzUploadResultModel> successList, List<GzUploadResultModel> failList, int code, String reason) {
                  emitter.onNext(new UploadResultModel(false, successList, failList, code, reason));
                  emitter.onComplete();
                }
              });
    }
  }

  /**
   * Copies the failing sign response's code and message into the monitor context, so the reported
   * code varies with the sign service.
   */
  private static MonitorContext.MonitorContextBuilder fillSignErrorContext(
      SignResultModel signResultModel,
      UploadConfig config,
      MonitorContext.MonitorContextBuilder b) {
    b.setErrorCode(signResultModel.code);
    b.setErrMessage(signResultModel.message);
    b.setEndPoint(config.params.getEndPoint());
    return b;
  }

  /**
   * On gray failure this emits a GZFileShowHandler built from the gray reason instead of erroring,
   * so show2 handles it in onNext through isError; on success ShowExecutorV2 supplies the source
   * itself.
   */
  private Observable<GZFileShowHandler> showFilesObservable(
      UploadParamsV2 paramsV2,
      List<String> dbKeyList,
      List<Map<String, Object>> queries,
      GrayModelResult grayModelResult) {
    if (!grayModelResult.success) {
      return Observable.create(emitter -> emitShowHandler(grayModelResult, emitter));
    } else {
      return new ShowExecutorV2()
          .getAddressableUrl2(paramsV2, dbKeyList, queries, grayModelResult.grayModel);
    }
  }

  private static void emitShowHandler(
      GrayModelResult grayModelResult, ObservableEmitter<GZFileShowHandler> emitter)
      throws Exception {
    emitter.onNext(new GZFileShowHandler(grayModelResult.message));
    emitter.onComplete();
  }

  /**
   * Same instance on every call.
   */
  public static UploadServiceV2 getInstance() {
    return UploadServiceV2.SingletonHolder.get();
  }

  /**
   * Checks the request, then runs gray → compress → sign → upload asynchronously and returns at
   * once; every outcome is reported through config.resultCallback on the main thread.
   */
  public void upload(@NonNull UploadConfig config) {
    if (Objects.isNull(config.params)
        || Objects.isNull(config.params.getFileNames())
        || config.params.getFileNames().isEmpty()) {
      // Validation failures call back synchronously on the caller's thread with code -4000001 and
      // no lists, before any async work starts.
      config.resultCallback.onFailure(null, null, -4000001, "The request params is null.");
      MonitorUtils.doMonitor(
          config.params, MonitorContext.Companion.build(b -> fillParamsNullErrorContext(config, b)));
      return;
    }
    // subscribeOn(io) makes the first create run on an io thread; later steps run on whatever
    // thread the service callbacks use, and observeOn(mainThread) moves only the final signals to
    // the main thread.
    requestGray(
            config.params.getBizId(),
            config.params.getToken(),
            config.params.getLoginType())
        .flatMap(grayModelResult -> grayStep(config, grayModelResult))
        .flatMap(compressModelResult -> compressStep(config, compressModelResult))
        .flatMap(signResultModel -> uploadStep(config, signResultModel))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<UploadResultModel>() {

              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(UploadResultModel resultModel) {
                getLogger().info(String.format("[executeUploadInnerV2()] onNext uploadResultModel%s", resultModel));
                // A failure delivered here came from the uploader itself; it is passed on with its
                // own code and both partial lists.
                if (resultModel.success) {
                  config.resultCallback.onSuccess(resultModel.successArray);
                } else {
                  getLogger().error(String.format("[executeUploadInnerV2()-onNext-fail] reason:%s", resultModel.message));
                  config.resultCallback.onFailure(resultModel.successArray, resultModel.failureArray, resultModel.code, resultModel.message);
                }
              }

              @Override
              public void onError(Throwable e) {
                getLogger().error(String.format("[executeUploadInnerV2()-onError] error:%s", Log.getStackTraceString(e)));
                // Step-detected failures carry their code and message in the MonitorContext; any
                // other throwable, such as an exception from the compressor or an executor,
                // reaches the caller as code -1 with its stack trace.
                if (e instanceof MonitorException) {
                  MonitorException ex = (MonitorException) e;
                  MonitorContext context = ex.getUploadContext();
                  if (Objects.nonNull(context)) {
                    config.resultCallback.onFailure(null, null, context.getErrorCode(), context.getErrMessage());
                  } else {
                    config.resultCallback
                        .onFailure(null, null, -1, Log.getStackTraceString(e));
                  }
                  // Reports with the params and context stored in the exception, which for step
                  // failures are the same config.params object.
                  MonitorUtils.doMonitor(ex.getParams(), ex.getUploadContext());
                } else {
                  config.resultCallback
                      .onFailure(null, null, -1, Log.getStackTraceString(e));
                  MonitorUtils.doMonitor(
                      config.params,
                      MonitorContext.Companion.build(b -> fillExceptionContext(e, config, b)));
                }
              }

              @Override
              public void onComplete() {}

              private MonitorContext.MonitorContextBuilder fillExceptionContext(
                  Throwable throwable, UploadConfig config, MonitorContext.MonitorContextBuilder b) {
                b.setErrMessage(throwable.getMessage());
                // Unexpected exceptions are reported to monitoring as -40000000 with the
                // throwable's message, while the result callback got -1.
                b.setErrorCode(-40000000);
                b.setEndPoint(config.params.getEndPoint());
                return b;
              }
            });
  }

  /**
   * Builds the monitor record for the early validation failure, matching the code and message
   * already passed to the result callback.
   */
  private static MonitorContext.MonitorContextBuilder fillParamsNullErrorContext(
      UploadConfig config, MonitorContext.MonitorContextBuilder b) {
    b.setErrorCode(-4000001);
    b.setErrMessage("The request params is null.");
    b.setEndPoint(config.params.getEndPoint());
    return b;
  }

  /**
   * Each step returns the typed source of its result, so the chained lambdas take each step's result type.
   */
  private ObservableSource<CompressModelResult> grayStep(UploadConfig config, GrayModelResult grayModelResult)
      throws Exception {
    // Named after its input: the gray result goes in and the compression stage comes out, where a
    // failed gray result becomes onError.
    return compressFilesObservable(grayModelResult, config);
  }

  private ObservableSource<SignResultModel> compressStep(UploadConfig config, CompressModelResult compressModelResult)
      throws Exception {
    // The compress result goes in and the sign stage comes out, using the same config.params
    // object that the sign step mutates.
    return signObservable(compressModelResult, config.params);
  }

  private ObservableSource<UploadResultModel> uploadStep(UploadConfig config, SignResultModel signResultModel)
      throws Exception {
    // The sign result goes in and the upload stage comes out, with the optional progress callback
    // from the config.
    return uploadObservable(config, signResultModel, config.progressCallback);
  }

  /**
   * Resolves dbKeyList into displayable URLs using the gray config; the check below reports bad
   * input synchronously through callback.onFail, and every other outcome arrives on the main
   * thread.
   */
  public void show2(
      UploadParamsV2 paramsV2,
      List<String> dbKeyList,
      List<Map<String, Object>> queries,
      GZFileShowCallback callback) {
    if (Objects.isNull(paramsV2) || Objects.isNull(dbKeyList) || dbKeyList.isEmpty()) {
      getLogger().error("[show()] paramsIsNull or dbKeyListIsNullOrEmpty");
      callback.onFail("[show()] paramsIsNull or dbKeyListIsNullOrEmpty");
      return;
    }
    // Same threading as upload(): the gray fetch starts on io and the callback runs on the main
    // thread.
    requestGray(paramsV2.getBizId(), paramsV2.getToken(), paramsV2.getLoginType())
        .flatMap(grayModelResult -> showStep(paramsV2, dbKeyList, queries, grayModelResult))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<GZFileShowHandler>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(GZFileShowHandler gzFileShowHandler) {
                // Gray failures arrive here as error handlers rather than through onError, so this
                // branch covers them as well as failures from ShowExecutorV2.
                if (gzFileShowHandler.isError()) {
                  getLogger().error(String.format("[showInner()-onFail] error:%s", gzFileShowHandler.getErrorMessage()));
                  callback.onFail(gzFileShowHandler.getErrorMessage());
                } else {
                  getLogger().info(String.format("[showInner()-success] gzFileShowHandler:%s", gzFileShowHandler));
                  callback.onSuccess(gzFileShowHandler);
                }
              }

              @Override
              public void onError(Throwable e) {
                // Unlike upload(), exceptions here are passed on as their message only, with no
                // error code and no monitor report.
                getLogger().error(String.format("[showInner()-onError-catch] error:%s", e.getMessage()));
                callback.onFail(e.getMessage());
              }

              @Override
              public void onComplete() {

              }
            });
  }

  /**
   * Forwards to showFilesObservable so the flatMap lambda takes a typed ObservableSource.
   */
  private ObservableSource<GZFileShowHandler> showStep(
      UploadParamsV2 paramsV2,
      List dbKeyList,
      List queries,
      GrayModelResult grayModelResult) {
    return showFilesObservable(paramsV2, dbKeyList, queries, grayModelResult);
  }

  public UploadMonitorCallback getMonitorCallback() {
    return monitorCallback;
  }

  /**
   * Looks the logger up through UploadLoggerProvider on every call, passing this service as the
   * UploadLogger.
   */
  public IUploadLogger getLogger() {
    return UploadLoggerProvider.getLogger(this);
  }

  /**
   * Private so the holder's INSTANCE is the only instance.
   */
  private UploadServiceV2() {}
}
