/*
 * Shows the result of an auth attempt, chosen by the "type_view" extra: "error" shows a failure
 * layout with the "error_message" text, and "success" shows a success layout. The success button
 * restarts the task at MainActivity, while the failure button returns RESULT_CANCELED and
 * finishes.
 */
package com.dallarel.android.view.main.auth

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.dallarel.android.R
import com.dallarel.android.view.main.MainActivity

class AuthResultInfoActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeView = intent.getStringExtra("type_view")
        routeByType(typeView)
    }

    /**
     * Matching is case-sensitive, so a null or any other value matches neither branch; no layout
     * is set and the screen stays blank.
     */
    fun routeByType(typeView: String?) {
        when{
            typeView.equals("error",false) -> showFailedScreen(R.layout.layout_auth_info_failed)
            typeView.equals("success",false) -> showSuccessScreen(R.layout.layout_auth_info_success)
        }
    }

    fun showSuccessScreen(layoutId:Int){
        setContentView(layoutId)
        val okSuccessBtn = findViewById<AppCompatButton>(R.id.ok_success_btn)

        okSuccessBtn.setOnClickListener {
            navigateToMainActivity()
        }
    }

    private fun navigateToMainActivity() {
        val intent = Intent(this@AuthResultInfoActivity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, including this one, so
        // pressing back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun showFailedScreen(layoutId:Int){
        setContentView(layoutId)

        val errorMessageStr = intent.getStringExtra("error_message")
        val errorMessage = findViewById<TextView>(R.id.error_messsage_tv)

        errorMessage.text = errorMessageStr

        val okFailedBtn = findViewById<AppCompatButton>(R.id.ok_failed_btn)
        okFailedBtn.setOnClickListener {

            val resultIntent = Intent()
            resultIntent.putExtra("type_view", "error")
            // The caller gets this result only if it started the activity for a result.
            setResult(RESULT_CANCELED, resultIntent)
            finish()
        }
    }
}
