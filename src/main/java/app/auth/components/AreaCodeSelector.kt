@file:JvmName("AreaCodeSelectorKt")

package app.auth.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.AreaCode
import localization.StringResources

/**
 * Bottom sheet listing the default area codes ([AreaCode.getDefaultAreaCodes]) with names in
 * [currentLanguage]. Choosing a row passes its code to [onAreaCodeSelect] and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AreaCodeSelector(
    currentAreaCode: String,
    onAreaCodeSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    currentLanguage: Int
) {
    val context = LocalContext.current
    val areaCodes = remember(currentLanguage) { AreaCode.getDefaultAreaCodes(context, currentLanguage) }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = StringResources.getString(context, R.string.login_select_area_code, currentLanguage),
                color = Color(0xff333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)
            )
            LazyColumn {
                items(areaCodes) { areaCode ->
                    AreaCodeItem(
                        areaCode = areaCode,
                        selected = areaCode.code == currentAreaCode,
                        onClick = {
                            onAreaCodeSelect(areaCode.code)
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}

/** One row: flag, country name and code; the selected code is highlighted. */
@Composable
fun AreaCodeItem(areaCode: AreaCode, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) Color(0xfffff4e8) else Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = areaCode.flag, fontSize = 18.sp)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = areaCode.countryName, color = Color(0xff333333), fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(text = areaCode.code, color = if (selected) Color(0xffff9a4d) else Color(0xff666666), fontSize = 14.sp)
    }
}
