/*
 * Collects text and bitmap lines into a PrinterLayout, renders that layout to one bitmap, packs
 * the bitmap at one bit per pixel and sends it to printer 0 through PosPrinter. A single shared
 * instance holds both the layout and the open printer, so lines added by any caller pile up until
 * cleanCache clears them. beginPrint must follow the addPrintLine calls. It reports to the latest
 * IPrinterListener through mPrintEventListener, which turns PosPrinter error and state codes into
 * the Printer_* constants. A broadcast receiver reopens the printer when the service signals a
 * failure, and printing or feeding is skipped while the screen is off.
 */
package com.pos.sdk.printer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.util.Log;

import com.pos.sdk.printer.models.BitmapPrintLine;
import com.pos.sdk.printer.models.PrintLine;
import com.pos.sdk.printer.models.PrinterLayout;
import com.pos.sdk.printer.models.TextPrintLine;

import java.math.BigDecimal;
import java.util.List;

/**
 * 打印机打印操作类
 */
public class POIPrinterManage {
    private String TAG = "com.xcheng.printer.POIPrinterManage";
    private Context mContext = null;
    private static POIPrinterManage mInstance = null;
    private PosPrinter mPosPrinter = null;
    private int mPrinterNum = 0; //打印机个数

    /**
     * Broadcast action that myReceiver is registered for in the constructor; receiving it reopens
     * printer 0.
     */
    private static final String ACTION_NO_PAPER_POS_SERVICE = "com.pos.action.NO_PAPER_POS_SERVICE";

    /**
     * 打印成功
     */
    public static final int Printer_Success = 0;
    /**
     * 打印基础错误
     */
    public static final int Printer_Base_Error = -1000;
    /**
     * 打印失败
     */
    public static final int Printer_Print_Fail = Printer_Base_Error - 1;
    /**
     * 添加打印PrintModel个体打印失败
     */
    public static final int Printer_AddPrnStr_Fail = Printer_Base_Error - 2;
    /**
     * 添加批量添加打印PrintModel打印失败
     */
    public static final int Printer_AddImg_Fail = Printer_Base_Error - 3;
    /**
     * 打印机忙
     */
    public static final int Printer_Busy = Printer_Base_Error - 4;
    /**
     * 打印机缺纸
     */
    public static final int Printer_PaperLack = Printer_Base_Error - 5;
    /**
     * 打印错误包
     */
    public static final int Printer_Wrong_Package = Printer_Base_Error - 6;
    /**
     * 打印机故障
     */
    public static final int Printer_Fault = Printer_Base_Error - 7;
    /**
     * 打印机过热
     */
    public static final int Printre_TooHot = Printer_Base_Error - 8;
    /**
     * 打印未完成
     */
    public static final int Printer_UnFinished = Printer_Base_Error - 9;
    /**
     * 无字库异常
     */
    public static final int Printer_NoFontLib = Printer_Base_Error - 10;

    /**
     * Codes count down from Printer_Base_Error, so this one is -1000 - 11 = -1011, one below
     * Printer_NoFontLib.
     */
    public static final int Printer_OutOfMemory = Printer_Base_Error - 11;

    /**
     * 其他错误
     */
    public static final int Printer_Other_Error = -1999;

    /**
     * Runs only from getDefault. The context is kept for building PrinterLayout and reading
     * PowerManager, and the receiver is registered on it. Field initializers such as myReceiver
     * run before this body, so the receiver already exists when registerReceiver is called.
     */
    private POIPrinterManage(Context context) {
        mContext = context;
        mPrinterNum = PosPrinter.getNumberOfPrinters();
        if (mPrinterNum > 0) {
            Log.i(TAG, "The number of printers is:" + mPrinterNum);
            PosPrinterInfo info = new PosPrinterInfo();
            PosPrinter.getPrinterInfo(0, info);
            if (info.mPixelX != 1024 * 1024 - 1) {
                Log.i(TAG, "Get the printer X axis pixel point length " + info.mPixelX);
            }
            // Only printer 0 is opened. mPosPrinter stays null when no printer is found, and
            // cleaning, gray setting and printing check for that.
            mPosPrinter = PosPrinter.open(0);
        } else {
            Log.i(TAG, "无打印机！请检查设备！");
            Log.i(TAG, "No printer!Please check the equipment!");
        }
        // The receiver is registered even when no printer was found, so a later broadcast can
        // still open printer 0 once one is reported.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NO_PAPER_POS_SERVICE);
        context.registerReceiver(myReceiver, filter);
    }

    /**
     * 当出现底层service异常时，重新获取打印机实例
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "底层service出现异常，重新初始化打印机实例");
            Log.i(TAG, "The underlying service has an exception,reinitializes the printer instance");
            // Repeats the constructor's probe. When the count is zero, mPosPrinter keeps its
            // previous value, which may be null.
            if (PosPrinter.getNumberOfPrinters() > 0) {
                PosPrinterInfo info = new PosPrinterInfo();
                PosPrinter.getPrinterInfo(0, info);
                if (info.mPixelX != 1024 * 1024 - 1) {
                    Log.i(TAG, "获取打印机X轴像素点长度为" + info.mPixelX);
                    Log.i(TAG, "Get the printer X axis pixel point length " + info.mPixelX);
                }
                mPosPrinter = PosPrinter.open(0);
            }
        }
    };

    /**
     * 获取打印单例
     *
     * @param context 上下文
     * @return 打印类单例
     */
    public static POIPrinterManage getDefault(Context context) {

        // Only the first caller's context is used; later calls return the same instance and ignore
        // their argument.
        if (mInstance == null) {
            mInstance = new POIPrinterManage(context);
        }
        return mInstance;
    }

    /**
     * 设置打印布局使用的字体
     *
     * @param mFontPath 字库文件路径
     */
    public void setPrintFontForLayout(String mFontPath) {
        // Whichever of the font, spacing or addPrintLine methods runs first creates the layout,
        // and all of them then act on that same layout.
        if (mPrinterLayout != null) {
            mPrinterLayout.setFontPath(mFontPath);
        } else {
            mPrinterLayout = new PrinterLayout(mContext);
            mPrinterLayout.setFontPath(mFontPath);
        }
    }

    /**
     * 配置打印灰度值
     *
     * @param paramInt 灰度值
     */
    public void setPrintGray(int paramInt) {
        // Without an open printer the gray value is dropped silently. The parameters are read,
        // changed and written back, so the other settings stay as the printer reports them.
        if (mPosPrinter == null) {
            return;
        }
        PosPrinter.Parameters localParameters = mPosPrinter.getParameters();
        localParameters.setPrintGray(paramInt);
        mPosPrinter.setParameters(localParameters);
    }

    /**
     * 设置全局行间距,单位像素点为单位,根据上下文文字大小设置
     * @param lineSpace 行间距
     */
    public void setLineSpace(int lineSpace) {
        if (mPrinterLayout != null) {
            mPrinterLayout.setLineSpace(lineSpace);
        } else {
            mPrinterLayout = new PrinterLayout(mContext);
            mPrinterLayout.setLineSpace(lineSpace);
        }
    }

    /**
     * 清除
     */
    public void cleanCache() {
        // Empties the layout and resets line and bottom spacing to 0, so a value from setLineSpace
        // must be set again after this; the font path is not touched. The printer's own cache is
        // cleared only when a printer is open.
        if (mPrinterLayout != null) {
            mPrinterLayout.removeAllViews();
            mPrinterLayout.setLineSpace(0);
            mPrinterLayout.setBottomSpace(0);
        }
        if (mPosPrinter != null) {
            mPosPrinter.cleanCache();
        }
    }

    /**
     * Null until one of the layout methods creates it; beginPrint reports Printer_UnFinished while
     * it is null.
     */
    private PrinterLayout mPrinterLayout;

    /**
     * 添加印字对象类
     *
     * @param printLine {@link com.pos.sdk.printer.models.PrintLine}
     */
    public void addPrintLine(PrintLine printLine) {
        if (mPrinterLayout == null) {
            mPrinterLayout = new PrinterLayout(mContext);
        }
        // Type 0 is cast to TextPrintLine and type 1 to BitmapPrintLine; any other type is ignored
        // without error.
        switch (printLine.getType()) {
            case 0: // 文本
                mPrinterLayout.addText((TextPrintLine) printLine);
                break;
            case 1: // 图片
                mPrinterLayout.addBitmap((BitmapPrintLine) printLine);
                break;
        }
    }

    /**
     * Adds a whole list of text lines to the layout in one call, creating the layout first if
     * needed.
     */
    public void addPrintLine(List<TextPrintLine> textPrintModels) {
        if (mPrinterLayout == null) {
            mPrinterLayout = new PrinterLayout(mContext);
        }
        mPrinterLayout.addText(textPrintModels);
    }

    /**
     * Callbacks for one print job. onError may come from beginPrint's own checks, from bitmap
     * conversion, or from the printer's event listener.
     */
    public interface IPrinterListener {
        void onStart(); // 打印开始的事件回调
        void onFinish(); //打印完成的事件回调
        void onError(int code, String error); //错误回调
    }

    /**
     * 开始打印函数
     *
     * @param listener 打印回调函数
     */
    public void beginPrint(final IPrinterListener listener) {
        // The listener is stored before any check, because the bitmap callback and
        // mPrintEventListener report through this field rather than the parameter. Checks run in
        // order: null listener (returns silently), missing layout, missing printer, then screen
        // off. Only the first failing check is reported.
        mPrinterListener = listener;
        if (listener == null){
            return;
        }
        if (mPrinterLayout == null){
            listener.onError(Printer_UnFinished, "PrinterLayout is null");
            return;
        }
        if (mPosPrinter == null) {
            listener.onError(Printer_Fault, "No printer");
            return;
        }
        if (isSleepNoPrint()) {
            mPrinterListener.onError(Printer_Print_Fail, "In the case of a lock screen, printing is not supported.");
            return;
        }
        // The job starts only inside success. A null bitmap or a null byte array both end in
        // failure, which reports Printer_Wrong_Package.
        mPrinterLayout.viewToBitmap(new PrinterLayout.ViewToBitmapListener() {
            @Override
            public void success(Bitmap bitmap) {
                if (bitmap == null) {
                    failure();
                    return;
                }
                byte[] data = bitmapToByteArray(bitmap, false);
                if (data != null) {
                    mPrinterListener.onStart();
                    // The event listener is attached before data is queued and print is called, so
                    // errors and the finish state of this job reach mPrinterListener.
                    mPosPrinter.setOnEventListener(mPrintEventListener);
                    mPosPrinter.addRawDataToCache(data);
                    mPosPrinter.print();
                } else {
                    failure();
                }
            }

            @Override
            public void failure() {
                mPrinterListener.onError(Printer_Wrong_Package, "PrinterLayout get bitmap error!");
            }
        });
    }

    private IPrinterListener mPrinterListener;

    private PosPrinter.EventListener mPrintEventListener = new PosPrinter.EventListener() {
        /**
         * 打印错误回调
         * @param posPrinter 打印机对象
         * @param what 错误码
         * @param extra 细分错误码
         */
        @Override
        public void onError(PosPrinter posPrinter, int what, int extra) {
            Log.e(TAG, "Print onError to return status = " + what + " extra = " + extra);
            // Maps what: 1 to Printre_TooHot, 2 to Printer_PaperLack, 6 and 8 to Printer_Fault,
            // anything else to Printer_Other_Error. For what 4 a callback is sent only when extra
            // is 8; otherwise the error is only logged.
            switch (what) {
                case 1:
                    mPrinterListener.onError(Printre_TooHot, "Printer overheat");
                    break;
                case 2:
                    mPrinterListener.onError(Printer_PaperLack, "Printer needs paper");
                    break;
                case 4:
                    if (extra == 8) mPrinterListener.onError(Printer_Fault, "The battery doesn't exist");
                    break;
                case 6:
                case 8:
                    mPrinterListener.onError(Printer_Fault, "The battery doesn't exist");
                    break;
                default:
                    mPrinterListener.onError(Printer_Other_Error, "Other errors");
                    break;
            }
        }

        /**
         * 打印进度回调
         * @param posPrinter 打印机对象
         * @param status 打印状态
         * @param extra 扩展状态信息
         */
        @Override
        public void onInfo(PosPrinter posPrinter, int status, int extra) {
            // The callback arguments are only logged. Completion is judged from the state read
            // back from the printer, and only state 1 calls onFinish.
            PosPrintStateInfo info = new PosPrintStateInfo();
            mPosPrinter.getPrintStateInfo(info);
            int state = info.mState;
            Log.i(TAG, "Print onInfo to return status = " + state + " what = " + status + " extra = " + extra);
            switch (state) {
                case 1: // 打印完成
                    mPrinterListener.onFinish();
                    break;
            }
        }

        @Override
        public void onCursorChanged(PosPrinter posPrinter, int i, int i1, int i2, int i3) {

        }
    };
    /**
     * 打印空白行
     *
     * @param lines 走纸行数
     */
    public void feedPaper(int lines) {
        if (isSleepNoPrint()) {
            return;
        }
        // Lines become feed units as lines * 8 * 3.84, truncated: 2 lines give 61.44, sent as 61.
        // Nothing is fed while the screen is off.
        mPosPrinter.setPrintCtrlFeed((int) (lines * 8 * 3.84));
    }

    /**
     * 是否有纸开关
     *
     * @return true有纸 false无纸
     */
    public boolean ifHavePaper() {
        // Reads printer 0's info directly through PosPrinter, so it does not depend on mPosPrinter
        // being open.
        PosPrinterInfo info = new PosPrinterInfo();
        PosPrinter.getPrinterInfo(0, info);
        return info.mHavePaper > 0;
    }

    /**
     * 获取打印总像素点行数除以8后的长度
     *
     * @return 长度，保留两位小数
     */
    public double getPrinterLength() {
        // Divides the total pixel-line count by 8, rounded half up to two places: 1005 gives
        // 125.625, returned as 125.63.
        return div(mPosPrinter.getTotalPixLineCnt(), 8, 2);
    }

    /**
     * 获取此前打印像素点行数除以8后的长度
     *
     * @return 长度，保留两位小数
     */
    public double getBeforePrinterLength() {
        // Same rounding as getPrinterLength, applied to the count from getBeforePixLineCnt.
        return div(mPosPrinter.getBeforePixLineCnt(), 8, 2);
    }

    /**
     * Bitmap转字节
     *
     * @param bm
     * @return
     */
    private byte[] bitmapToByteArray(Bitmap bm, boolean isRotation) {
        int w = bm.getWidth(); // 得到图片的宽，高
        int h = bm.getHeight();
        // Packs pixels row by row, eight per byte, first pixel in the most significant bit. Pixel
        // j goes to byte j / 8 under mask 1 << (7 - j % 8), so j = 10 uses 0x20 in byte 1.
        byte[] data = new byte[w * h / 8];
        int[] pixels = new int[w * h];
        bm.getPixels(pixels, 0, w, 0, 0, w, h);
        if (isRotation) {
            for (int j = 0; j < w * h; j++) {
                int pixel = pixels[j];
                int r = (pixel & 0x00FF0000) >> 16;
                int g = (pixel & 0x0000FF00) >> 8;
                int b = pixel & 0x000000FF;
                // A pixel counts as dark when the integer average of red, green and blue is at
                // most 127; alpha is ignored. In this branch dark pixels clear their bit and light
                // ones set it.
                if ((r + g + b) / 3 <= 127) {
                    data[j / 8] &= ~(1 << (7 - j % 8));
                } else {
                    data[j / 8] |= 1 << (7 - j % 8);
                }
            }
        } else {
            for (int j = 0; j < w * h; j++) {
                int pixel = pixels[j];
                int r = (pixel & 0x00FF0000) >> 16;
                int g = (pixel & 0x0000FF00) >> 8;
                int b = pixel & 0x000000FF;
                // The branch beginPrint uses: set bits mark dark pixels. 0xFF808080 averages 128,
                // so it is light and its bit is cleared.
                if ((r + g + b) / 3 <= 127) {
                    data[j / 8] |= 1 << (7 - j % 8);
                } else {
                    data[j / 8] &= ~(1 << (7 - j % 8));
                }
            }
        }
        return data;
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     */

    private double div(double v1, double v2, int scale) {
        // Both doubles go through Double.toString, so BigDecimal gets their short decimal form
        // rather than the exact binary value before dividing with HALF_UP rounding at the given
        // scale.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Returns true if the screen is on or false if it is off.
     *
     * @return
     */
    private boolean isScreenOn() {
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        boolean result = manager.isScreenOn();
        if (result) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Negates isScreenOn; beginPrint and feedPaper refuse to print while this is true.
     */
    private boolean isSleepNoPrint() {
        return !isScreenOn();
    }
}
