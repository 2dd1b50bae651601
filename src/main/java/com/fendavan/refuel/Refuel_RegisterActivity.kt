/*
 * Runs the refuel registration screen: it loads vehicle details, a fuel-type dictionary and a
 * supplier list through the view model, then fills the form fields and the option pickers from
 * them. Pressing the title action reads the form and submits it. The fuel-type and supplier fields
 * show names, and submitrefuel turns those names back into the values to send using diclink_map
 * and supplier_map, which only the getNetData observers fill. If the form is submitted before
 * those lists arrive, both values go out as empty strings. Camera results from the photo selector
 * replace selectList, stamped with the location address held by the base class.
 */
package com.fendavan.refuel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.utils.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.fendavan.baselibrary.photo.utils.PictureSelectorUtils
import com.fendavan.baselibrary.widget.time.TimePickerView
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean
import com.fendavan.kbase.base.SlideBaseVMActivity
import com.fendavan.kbase.constant.Const
import com.fendavan.kbase.util.MyDialog
import com.fendavan.refuel.viewmodel.Refuel_RegisterVM
import kotlinx.android.synthetic.main.activity_refuel_register.*
import java.util.ArrayList
import java.util.Date

class Refuel_RegisterActivity : SlideBaseVMActivity<Refuel_RegisterVM>(Refuel_RegisterVM::class.java){
    private val vehicleid = "00bc5cf3ffffffc94828df71672e6daa"
    /**
     * Maps supplier display names, with brackets stripped, to the value sent as supplierId; the
     * getSupplier observer fills it.
     */
    internal val supplier_map:MutableMap<String,String> by lazy(SupplierMapInitializer)
    /**
     * Read once from the "logindata" intent extra; it is null when the extra is missing or of
     * another type, and then userId is sent empty.
     */
    private val logindataben: LoginDataBean? by lazy { intent.getSerializableExtra("logindata") as? LoginDataBean }
    /**
     * Maps fuel-kind display names, with brackets stripped, to the value sent as oilKind; the
     * getDictLink observer fills it.
     */
    internal val diclink_map: MutableMap<String,String> by lazy { mutableMapOf<String,String>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestLocation()
        // Reads the qiaoyin.fuelUrl system property, falling back to the default when it is unset,
        // before super.onCreate and before getNetData starts its requests.
        Const.BASE_URL = System.getProperty("qiaoyin.fuelUrl", "http://fuel-api.example/")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refuel_register)
        rl_back.setOnClickListener { finish() }
        tv_title.text = "加油登记"
        tv_title_setting.text = "完成"
        tv_title_setting.setOnClickListener{ submitrefuel() }
        takephoto()
        getNetData()

        val et_plate = findViewById<TextView>(R.id.number_plate)
        val et_oilcardnumber = findViewById<TextView>(R.id.Oil_card_number)
        val et_miles = findViewById<EditText>(R.id.milage)
        val et_oilvolume = findViewById<EditText>(R.id.Refueling_liters)
        val et_oilmoney = findViewById<EditText>(R.id.Refueling_amount)
        val tv_oilkind = findViewById<TextView>(R.id.Fuel_type)
        val tv_supplier = findViewById<TextView>(R.id.supplier)
        val examples = findViewById<TextView>(R.id.Examples)
        val scanRegister = findViewById<LinearLayout>(R.id.scan_register)
        examples.setOnClickListener {
           MyDialog(this,1).show()
        }

        val tv_timechoose = findViewById<TextView>(R.id.date)
        // Defaults to the current time, in the same pattern the picker writes, so submitrefuel can
        // send the field text unchanged as refuelDate.
        tv_timechoose.text = TimeUtils.date2String(Date(),"yyyy-MM-dd HH:mm")
        val tv_date  = findViewById<TextView>(R.id.date)
        tv_date.setOnClickListener{
            val tp = TimePickerView(this, TimePickerView.Type.ALL)
            setFinishOnTouchOutside(true)
            tp.setTitle("时间选择")
            tp.setOnTimeSelectListener(object : TimePickerView.OnTimeSelectListener {
                override fun onTimeSelect(date: Date) {
                    val date_view = findViewById<TextView>(R.id.date)
                    date_view.text =TimeUtils.date2String(date,"yyyy-MM-dd HH:mm")
                }
            })
            tp.show()
        }

        val tv_theway = findViewById<TextView>(R.id.theway)
        tv_theway.setOnClickListener(RefuelRegisterWayClickListener(this))

    }


    private fun takephoto() {
        PictureSelectorUtils.getInstance().initSelectPhoto(this, ll_parent, recyclerview,
            selectList,4);
    }

    /**
     * The loading dialog is dismissed only when the submit result arrives; each tap registers a
     * new observer on a fresh LiveData.
     */
    private fun submitrefuel(){
        loading.show()
        val regionId = ""
        val projectId = ""
        val vehicleId = vehicleid
        val refuelDate = date.text.toString()
        // For a dictionary key "[Diesel]", the map key and the shown text are both "Diesel", so
        // the lookup finds the value; any text not in the map sends "".
        val oilKind = diclink_map[Fuel_type.text]?:""
        val oilFillingKillometers = milage.text.toString()
        val supplierId = supplier_map[supplier.text]?:""
        val pumpStation = station_name.text.toString()
        val oilPumpVolume = Refueling_liters.text.toString()
        val pumpOilSum = Refueling_amount.text.toString()
        // regionId, projectId and refulException are always sent as empty strings.
        val refulException = ""
        val AddWay = theway.text.toString()
        val userId = logindataben?.id?:""
        viewModel.refuelSubmit(regionId,projectId,vehicleId,refuelDate,
            oilKind,oilFillingKillometers,supplierId,pumpStation,oilPumpVolume,pumpOilSum,refulException,AddWay,userId).observe(this,Observer {
            loading.dismiss()
            Toast.makeText(this,it.msg,Toast.LENGTH_SHORT).show()
        })
    }


    /**
     * Starts three independent requests; the loading dialog is dismissed only by the vehicle
     * request's observer.
     */
    private fun getNetData() {
        loading.show()
        viewModel.getVehicleDataAndOilCardByVehicleId(vehicleid).observe(this, Observer {
            loading.dismiss()
            val resultbean = it
            // The result is read as rows of columns: row 0, column 2 is the plate and column 11 is
            // the oil card number, so the first row needs at least 12 columns.
            number_plate.text = resultbean.result[0][2]
            Oil_card_number.text = resultbean.result[0][11]
        })
        viewModel.getDictLink().observe(this,Observer{
            val result = it
            // Brackets are stripped the same way for the map keys and for the picker list, so
            // whatever text the picker writes is a key of diclink_map at submit time.
            diclink_map.putAll(result.mapKeys { it.key.replace("[","").replace("]","") })
            val linklist = mutableListOf<String>()
            // keys may be wrapped in brackets; strip them for display
            val linklistinter = result.map { it.key.replace("[","").replace("]","") }
            linklist.addAll(linklistinter)
            val tv_oilkind = findViewById<TextView>(R.id.Fuel_type)
            // Preselects the first entry, which expects the dictionary to hold at least one item.
            tv_oilkind.text = linklist[0]
            val oliKind = findViewById<TextView>(R.id.Fuel_type)
            // The picker is wired only after the data arrives; it captures this linklist.
            oliKind.setOnClickListener {view ->
                val fuelTypeView = view as TextView
                val fuelTypePicker = OptionsPickerBuilder(this,object :
                    OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        // options1 indexes linklist in the same order passed to setPicker.
                        fuelTypeView.text = linklist[options1]
                    }

                }).build<String>()
                fuelTypePicker.setPicker(linklist)
                fuelTypePicker.setTitleText("选择")
                fuelTypePicker.show()

            }
        })
        viewModel.getSupplier().observe(this,Observer{
            val result = it
            // Same pattern as the fuel dictionary: stripped keys feed both supplier_map and the
            // picker, and the first supplier is preselected.
            supplier_map.putAll(result.mapKeys { it.key.replace("[","").replace("]","") })
            val linklist = mutableListOf<String>()
            val linklistinter = result.map { it.key.replace("[","").replace("]","") }
            linklist.addAll(linklistinter)
            val tv_supplier = findViewById<TextView>(R.id.supplier)
            tv_supplier.text = linklist[0]
            val supplierchose = findViewById<TextView>(R.id.supplier)
            supplierchose.setOnClickListener {view ->
                val supplierView = view as TextView
                val supplierPicker = OptionsPickerBuilder(this,object :
                    OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        supplierView.text = linklist[options1]
                    }

                }).build<String>()
                supplierPicker.setPicker(linklist)
                supplierPicker.setTitleText("选择")
                supplierPicker.show()

            }
        })
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    // result of the photo picker
                    PictureConfig.REQUEST_CAMERA -> {
                        // currAddress comes from the base class's location request started in
                        // onCreate; if it is still empty, the user is warned that the watermark
                        // may lack an address.
                        if (TextUtils.isEmpty(currAddress)){
                            Toast.makeText(this, "当前地址未获取成功，水印可能无地址", Toast.LENGTH_SHORT).show()
                        }
                        // Replaces the whole selection with what the selector returns; the !!
                        // throws if it returns null.
                        selectList = PictureSelectorUtils.getInstance().getActivityResult(data, currAddress)!!
                    }
                }
            }
        }


    /**
     * Nothing extra is done when the location arrives; currAddress is read later, when a photo
     * result comes back.
     */
    override fun successLocation() {

    }

    /**
     * These views are looked up on first access, which happens in onCreate after setContentView,
     * so the layout exists when findViewById runs.
     */
    val tv_title_setting by lazy { findViewById<View>(R.id.tv_title_setting) as TextView }
    val tv_title by lazy { findViewById<View>(R.id.tv_title) as TextView }
    val rl_back by lazy { findViewById<View>(R.id.rl_back) as RelativeLayout }
    /**
     * Holds the selected media; it is passed to the selector in takephoto and reassigned from the
     * camera result.
     */
    protected var selectList: List<LocalMedia> = ArrayList<LocalMedia>()
}
