/*
 * Turns the QQ SDK's login callbacks into a Message passed to doComplete: what 1 with the JSON
 * result, which is wrapped with the openid when one was given, -1 for errors and 0 for cancel.
 */
package cn.cydevo.openid.tencent;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLoginListener implements IUiListener{
    
    /**
     * When non-null, a successful result is wrapped in a QQLoginObject carrying this openid.
     */
    private String qq_openid = null;
    
    public QQLoginListener() {
    }
    
    public QQLoginListener(String _qq_openid) {
    	qq_openid = _qq_openid;
    }
    
    @Override
    public void onComplete(Object response) {
        if (null == response) {
        	// Null and empty responses go through onError, so they arrive as what -1 with obj
        	// ending in the code, for example "QQ登录错误:-2".
        	UiError err = new UiError(-2, "null == response", "");
        	onError(err);
            return;
        }
        // A response that is not a JSONObject throws ClassCastException here.
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            UiError err = new UiError(-3, "null != jsonResponse && jsonResponse.length() == 0", "");
            onError(err);
            return;
        }
        Message msg = new Message(); 
        if(qq_openid != null){
    	    msg.obj = new QQLoginObject(qq_openid,response);
        }else{
        	msg.obj = jsonResponse;
        }
        msg.what = 1;
        doComplete(msg);
    }
    
    protected void doComplete(Message msg) { 
    	
    }

    @Override
    public void onError(UiError e) {
    	Message msg = new Message();
		// Only the numeric errorCode goes into the text; the UiError's message is dropped.
		msg.obj = "QQ登录错误:" + e.errorCode;
		msg.what = -1;
		doComplete(msg);
    }

    @Override
    public void onCancel() {
    	Message msg = new Message();
		msg.obj = "QQ登录取消";
		msg.what = 0;
		doComplete(msg);
    }
}
