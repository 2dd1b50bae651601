/*
 * Shows the signed-in user's name and phone number and wires three rows of the "mine" layout to
 * actions. It reads login data from the host New_MainActivity after the view exists. The settings
 * row finishes the host, the author row opens AboutAppInfoActivity and the privacy row opens
 * WebDetailInfoActivity with a page address. newInstance stores two strings in the arguments, and
 * onCreate reads them back into fields.
 */
package com.fendavan.qiaoyin.home.newfun.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.example.mine.AboutAppInfoActivity
import com.example.webview.WebDetailInfoActivity
import com.fendavan.javajob.web.http.BaseUrl
import com.fendavan.qiaoyin.R
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity

import org.jetbrains.anko.internals.AnkoInternals

/**
 * These keys are shared by newInstance and onCreate, so both must use the same spelling.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Main_wdFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment is created without newInstance, arguments is null and both fields stay
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_wd, container, false)
    }

    /**
     * requireView throws unless onCreateView has already returned a view, which holds by this
     * point in the lifecycle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This safe cast gives null for any other host, so both text views show an empty string
        // and the settings row does nothing.
        val mainactivity=activity as? New_MainActivity



        requireView().findViewById<TextView>(R.id.tv_user_name).text= mainactivity?.loginDataBean?.username?:""
        requireView().findViewById<TextView>(R.id.tv_account_name).text= mainactivity?.loginDataBean?.telNum?:""

        //设置
        requireView().findViewById<LinearLayout>(R.id.ui_setting).setOnClickListener {
            // Finishing the host closes the whole screen, this fragment included.
            mainactivity?.finish()
        }

        requireView().findViewById<LinearLayout>(R.id.ui_author).setOnClickListener {
            // The empty pair array starts AboutAppInfoActivity with no extras.
            AnkoInternals.internalStartActivity(requireActivity(), AboutAppInfoActivity::class.java, emptyArray<Pair<String, Any?>>())
        }

        //隐私
        requireView().findViewById<LinearLayout>(R.id.Privacy).setOnClickListener {
            // This cast is unchecked, so the privacy row requires New_MainActivity as the host.
            val i =  Intent(activity as New_MainActivity, WebDetailInfoActivity::class.java)
            // The extra keys "webUrl" and "tiTle" must match exactly what the receiving activity
            // reads.
            i.putExtra("webUrl", BaseUrl.getBaseUrl()+"privacyAgreement.html")
            i.putExtra("tiTle","隐私政策")
            startActivity(i)
        }



    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment Main_wdFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Main_wdFragment().apply {
                // Fragment arguments are restored when the framework recreates the fragment, so
                // both strings are available again in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
