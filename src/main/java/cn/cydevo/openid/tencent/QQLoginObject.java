/*
 * Pairs an openid with a login response; toString inserts data unquoted, so a JSONObject there
 * yields JSON text.
 */
package cn.cydevo.openid.tencent;

public class QQLoginObject {
	
	private String qq_openid;
	
	private Object data;

	public QQLoginObject(String _qq_openid,Object _data){
		qq_openid = _qq_openid;
		data = _data;
	}
	
	@Override
	public String toString() {
		return "{ \"qq_openid\": \"" + qq_openid + "\", \"data\": " + data + "}";
	}
	
}
