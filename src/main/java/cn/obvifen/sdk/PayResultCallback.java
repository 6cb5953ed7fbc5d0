/*
 * Shows the payment outcome as a short toast of the PayCallbackInfo's string form, using the demo
 * activity as context.
 */
package cn.obvifen.sdk;

import android.widget.Toast;

import cn.obvifen.sdk.pay.QdPayCallback;
import cn.obvifen.sdk.pay.entity.PayCallbackInfo;

class PayResultCallback implements QdPayCallback {
       final QdSdkDemo demo;
       PayResultCallback(QdSdkDemo demo){
           this.demo = demo;
       }
       
				@Override
				public void onPayFinish(PayCallbackInfo info) {
					Toast.makeText(demo, info.toString(), Toast.LENGTH_SHORT).show();
		}
    }
