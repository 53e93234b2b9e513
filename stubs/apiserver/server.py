# Stand-in for the app's API server, which can't be had here: a small working replacement for trying the app on
# this machine, not the real service. It answers the paths that the app's screens call (base URL
# http://127.0.0.1:<port>/api/) in the app's envelope {"code", "msg", "data"}, and /img/<name>.png with a
# solid-colour picture. data.json is the catalogue (packages, goods, group buys, the home coupon, news, prices,
# violations by plate, banners); users, tokens, SMS codes, cards, addresses, coupons and orders are kept in memory
# from the start and forgotten when it stops. account/vcode prints the SMS code on this console. Payment is not
# rebuilt: a pay call creates an unpaid order and answers pay parameters made from it; no order becomes paid.
# Usage: python3 stubs/apiserver/server.py [port]   (default 8765, listens on 127.0.0.1 only)
import calendar
import hashlib
import itertools
import json
import os
import secrets
import struct
import sys
import threading
import time
import zlib
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    DATA = json.loads(f.read().replace('127.0.0.1:8765', '127.0.0.1:%d' % PORT))
PACKAGES = DATA['top/up/show/recharge']['rows']
PAY_TYPES = {'ALIPAY': '0', 'WECHAT': '1'}
RECHARGE_TYPES = {'0': 'SINOPEC_RECHARGE', '1': 'PETROCHINA_RECHARGE'}
TOP_UPS = ('package', 'direct')  # the kinds of order that order/account/oilcard/order lists

USERS = {}   # phone -> user
TOKENS = {}  # token -> phone
CODES = {}   # phone -> SMS code
SEQ = itertools.count(1)
LOCK = threading.Lock()
ROUTES = {}  # path -> (handler(form, user), whether it needs a user)


class ApiError(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg


def route(path, user=True):
    def add(handler):
        ROUTES[path] = (handler, user)
        return handler
    return add


def new_id(prefix):
    return '%s%d' % (prefix, next(SEQ))


def find(items, item_id):
    for item in items:
        if item['id'] == item_id:
            return item
    raise ApiError(6000, '数据不存在')


def page(rows, f):
    if 'pageNum' not in f:
        return rows
    size = int(f.get('pageSise') or 10)
    start = (max(int(f['pageNum'] or 1), 1) - 1) * size
    return rows[start:start + size]


def stamp(t, fmt='%Y-%m-%d %H:%M:%S'):
    return time.strftime(fmt, time.localtime(t))


def month_later(t, months):
    d = datetime.fromtimestamp(t)
    year, month = divmod(d.month - 1 + months, 12)
    year += d.year
    return '%04d-%02d-%02d' % (year, month + 1, min(d.day, calendar.monthrange(year, month + 1)[1]))


# Users: the SMS code signs in (and creates the user); the token header picks the user.

@route('account/vcode', user=False)
def send_code(f, u):
    tel = f.get('tel', '')
    CODES[tel] = '%06d' % secrets.randbelow(10 ** 6)
    print('SMS code for %s: %s' % (tel, CODES[tel]), flush=True)
    return {'id': new_id('v'), 'tel': tel}


def sign_in(f, pwd=None):
    phone = f.get('mobile', '')
    if phone not in CODES or f.get('vcode') != CODES[phone]:
        raise ApiError(3002, '短信验证码无效')
    del CODES[phone]
    user = USERS.setdefault(phone, {
        'mobile': phone, 'nickname': '油车主' + phone[-4:], 'pwd': None, 'invitedCode': secrets.token_hex(3).upper(),
        'cards': [], 'addresses': [], 'coupons': [], 'orders': [], 'homeCoupon': False})
    if pwd is not None:
        user['pwd'] = pwd
    token = secrets.token_hex(16)
    TOKENS[token] = phone
    return {'invitedCode': user['invitedCode'], 'token': token}


@route('account/login', user=False)
def login(f, u):
    return sign_in(f)


@route('account/register', user=False)
def register(f, u):
    return sign_in(f, f.get('pwd', ''))


@route('account/detail')
def detail(f, u):
    return {'nickname': u['nickname'], 'head': 'http://127.0.0.1:%d/img/head.png' % PORT, 'accountMember': 'N',
            'mobile': u['mobile'], 'money': '0.00', 'couponCount': str(len(usable(u))),
            'oilCardCount': str(len(u['cards'])), 'recentTopUpAmount': '0'}


@route('account/update/nickname')
def nickname(f, u):
    u['nickname'] = f.get('nickName', '')


@route('account/modifyPwd')
def modify_pwd(f, u):
    if u['pwd'] is not None and f.get('oldPwd') != u['pwd']:
        raise ApiError(3006, '旧密码错误')
    u['pwd'] = f.get('newPwd', '')


# Cards and addresses.

@route('oil/card/oilCard')
def cards(f, u):
    return {'rows': page(u['cards'], f)}


@route('oil/card/bindOilCard')
def bind_card(f, u):
    if any(card['cardNo'] == f.get('cardNo') for card in u['cards']):
        raise ApiError(3008, '已绑油卡')
    u['cards'].append({'id': new_id('c'), 'type': f.get('type', '0'), 'cardNo': f.get('cardNo', ''),
                       'name': f.get('name', ''), 'mobile': f.get('mobile', '')})


@route('oil/card/unBindOilCard')
def unbind_card(f, u):
    u['cards'].remove(find(u['cards'], f.get('id')))


@route('address/gain')
def addresses(f, u):
    return u['addresses']


@route('address/gain/default')
def default_address(f, u):
    return next((a for a in u['addresses'] if a['tag'] == '1'), None)


@route('address/add/update')
def save_address(f, u):
    fields = {k: f.get(k, '') for k in ('consignee', 'mobilePhone', 'area', 'detailedAddress', 'postcode', 'tag')}
    if f.get('id'):
        address = find(u['addresses'], f['id'])
        address.update(fields)
    else:
        address = dict(fields, id=new_id('ad'))
        u['addresses'].append(address)
    if address['tag'] == '1':
        for other in u['addresses']:
            if other is not address:
                other['tag'] = '0'


@route('address/del')
def delete_address(f, u):
    u['addresses'].remove(find(u['addresses'], f.get('id')))


# Coupons: status 0 usable, 1 used (taken by an order), 2 expired.

def status(coupon):
    return 1 if coupon['used'] else 2 if time.time() > coupon['expires'] else 0


def usable(u):
    return [c for c in u['coupons'] if status(c) == 0]


def pick(item, *keys):
    return {k: item[k] for k in keys}


@route('top/up/get/Coupon')
def take_home_coupon(f, u):
    if u['homeCoupon']:
        raise ApiError(3035, '优惠卷已领取')
    u['homeCoupon'] = True
    coupon = dict(DATA['homeCoupon'], id=new_id('uc'), used=False)
    coupon['expires'] = time.time() + int(coupon['days']) * 86400
    coupon['overdueTime'] = stamp(coupon['expires'], '%Y-%m-%d')
    u['coupons'].append(coupon)


@route('coupon/myCoupon')
def my_coupons(f, u):
    rows = [c for c in u['coupons'] if status(c) == int(f.get('status') or 0)]
    return {'rows': [pick(c, 'id', 'amount', 'minAmount', 'onlyFirst', 'useType', 'days', 'rechargeId',
                          'monthlyRefuelingAmount') for c in page(rows, f)]}


@route('coupon/gain/available/appoint/coupon')
def coupons_for_rules(f, u):
    # useType here is the rule the pay screen checks: 0 months, 1 total amount, 2 monthly amount and months.
    return [dict(pick(c, 'id', 'amount', 'overdueTime', 'conditionValue', 'moneyValue', 'monthValue',
                      'monthMoneyValue'), useType=c['rule']) for c in usable(u)]


@route('coupon/gain/usable/coupon')
def coupons_for_amount(f, u):
    amount = float(f.get('usedAmount') or 0)
    return [pick(c, 'id', 'amount', 'minAmount', 'useType', 'days', 'onlyFirst', 'conditions', 'overdueTime')
            for c in usable(u) if float(c['minAmount']) <= amount]


# Orders: every pay call creates an unpaid order and answers the pay parameters for it.

def pay_parameters(order):
    if order['payType'] == '0':  # Alipay: an order string
        biz = {'out_trade_no': order['id'], 'total_amount': order['amount'], 'subject': order['title']}
        return urlencode({'app_id': '2021000000000000', 'biz_content': json.dumps(biz, ensure_ascii=False, separators=(',', ':')),
                          'charset': 'utf-8', 'method': 'alipay.trade.app.pay', 'sign_type': 'RSA2',
                          'timestamp': stamp(order['time']), 'version': '1.0', 'sign': 'STAND_IN_NOT_A_REAL_SIGNATURE'})
    if order['payType'] == '1':  # WeChat: the PayReq fields
        return {'appid': 'wx0000000000000000', 'partnerid': '1900000000', 'prepayid': 'wx' + order['id'],
                'package': 'Sign=WXPay', 'noncestr': hashlib.md5((order['id'] + order['amount']).encode()).hexdigest(),
                'timestamp': str(int(order['time'])), 'sign': 'STAND_IN_NOT_A_REAL_SIGNATURE'}
    return None


def coupon_of(u, coupon_id):
    return find(usable(u), coupon_id) if coupon_id else None


def new_order(u, f, kind, title, amount, months=0, monthly=0, card=None, coupon=None, address=None, **more):
    if coupon:
        coupon['used'] = True
    now = time.time()
    order = dict(more, id='YC%s%06d' % (stamp(now, '%Y%m%d'), next(SEQ)), kind=kind, title=title,
                 amount='%.2f' % float(amount or 0), time=now, months=months, monthly=monthly, card=card,
                 coupon=coupon, address=address, payType=PAY_TYPES.get(f.get('payType'), f.get('payType', '')))
    u['orders'].insert(0, order)
    return pay_parameters(order)


@route('top/up/oil/ccard/recharge')
def pay_package(f, u):
    package = find(PACKAGES, f.get('rechargeId'))
    return new_order(u, f, 'package', package['title'], f.get('totalPayment'), int(package['months']),
                     int(f.get('monthly') or 0), dict(find(u['cards'], f.get('accountOilCardId'))),
                     coupon_of(u, f.get('accountCouponId')))


@route('top/up/oil/ccard/qb')
def pay_direct(f, u):
    money = int(find(DATA['top/up/show/qb'], f.get('qbId'))['originalMoney'])
    return new_order(u, f, 'direct', '油卡直充%d元' % money, f.get('totalPayment'), 1, money,
                     dict(find(u['cards'], f.get('accountOilCardId'))), coupon_of(u, f.get('accountCouponId')))


@route('mall/pay')
def pay_goods(f, u):
    goods = find(DATA['goods'], f.get('giId'))
    return new_order(u, f, 'goods', goods['title'], goods['price'],
                     address=dict(find(u['addresses'], f.get('addressId'))), cover=goods['cover'])


@route('oil/card/card/apply')
def apply_card(f, u):
    package = find(PACKAGES, f['rechargeId']) if f.get('rechargeId') else None
    card = {'type': f.get('type', '0'), 'cardNo': ''}
    title = '%s油卡申请' % ('中国石化' if card['type'] == '0' else '中国石油') + (' ' + package['title'] if package else '')
    address = {k: f.get(k, '') for k in ('consignee', 'mobilePhone', 'area', 'detailedAddress', 'postcode')}
    return new_order(u, f, 'card', title, f.get('totalPayAmount'), int(package['months']) if package else 0,
                     int(f.get('monthly') or 0), card, coupon_of(u, f.get('couponId')), address)


@route('member/pay')
def pay_member(f, u):
    return new_order(u, f, 'member', '会员开通', DATA['memberPrice'])


@route('groupBuying/imprestPay')
def pay_imprest(f, u):
    group = find(DATA['groupBuys'], f.get('groupBuyingId'))
    return new_order(u, f, 'imprest', group['title'] + ' 参团经费', f.get('totalPayment'), groupBuyingId=group['id'])


def listed(order):
    return {'id': order['id'], 'title': order['title'], 'placeOrderTime': stamp(order['time']),
            'createTime': stamp(order['time']), 'cover': order.get('cover', ''), 'totalPayment': order['amount'],
            'payAmount': '0.00', 'orderType': 0}


@route('order/account/oilcard/order')
def top_up_orders(f, u):
    return [listed(o) for o in u['orders'] if o['kind'] in TOP_UPS]


@route('mall/orders')
def mall_orders(f, u):
    kind = {'goods_order': 'goods', 'amt_buy_recharge': 'card'}.get(f.get('type'))
    return [listed(o) for o in u['orders'] if o['kind'] == kind]


@route('member/order/list')
def member_orders(f, u):
    return [{'id': o['id'], 'payMoney': o['amount'], 'payTime': int(o['time'] * 1000), 'payType': o['payType']}
            for o in u['orders'] if o['kind'] == 'member']


@route('groupBuying/imprestOrder')
def imprest_orders(f, u):
    rows = []
    for o in u['orders']:
        group = find(DATA['groupBuys'], o['groupBuyingId']) if o['kind'] == 'imprest' else None
        if group and f.get('groupBuyingStatus') in ('', None, group['groupBuyingStatus']):
            rows.append({'id': group['id'], 'title': group['title'], 'groupBuyingStatus': group['groupBuyingStatus'],
                         'imprest': o['amount'], 'paymentTime': int(o['time'] * 1000)})
    return rows


@route('order/newest/notPaid')
def newest_unpaid(f, u):
    return next(({'id': o['id']} for o in u['orders'] if o['kind'] in TOP_UPS), None)


@route('order/account/oilcard/order/details')
@route('order/account/cost/order/details')
def order_details(f, u):
    o = find(u['orders'], f.get('orderId'))
    card = o['card'] or {}
    return {'orderNo': o['id'], 'payTime': '', 'payMethod': '待支付', 'payAmount': o['amount'],
            'orderContent': o['title'] + (' 每月%d元' % o['monthly'] if o['months'] else ''),
            'cardType': card.get('type', ''), 'cardNo': card.get('cardNo', ''),
            'useCoupons': o['coupon']['amount'] + '元' if o['coupon'] else '', 'accountMemberDiscount': '0',
            'rechargeType': RECHARGE_TYPES.get(card.get('type'), ''), 'planNum': str(o['months']),
            'monthTopUp': str(o['monthly']),
            'plan': [{'serial': str(i + 1), 'state': 0, 'topUpTime': month_later(o['time'], i),
                      'topUpAmount': str(o['monthly'])} for i in range(o['months'])]}


@route('order/delete')
def delete_order(f, u):
    u['orders'].remove(find(u['orders'], f.get('id')))
    return {}


# Look-ups in the catalogue.

@route('top/up/show/homePageRecharge', user=False)
def home(f, u):
    data = DATA['top/up/show/homePageRecharge']
    return dict(data, coupon=dict(data['coupon'], accountGetStatus='Y' if u and u['homeCoupon'] else 'N'))


@route('mall/goods/info', user=False)
def goods_of_category(f, u):
    return [g for g in DATA['goods'] if g['categoryId'] == f.get('categoryId')]


@route('mall/goods/info/details', user=False)
def goods_details(f, u):
    return find(DATA['goods'], f.get('id'))


@route('mall/sell/column', user=False)
def sell_columns(f, u):
    return [{'columnTitle': c['columnTitle'], 'sellColumnLinks': [find(DATA['goods'], i) for i in c['goods']]}
            for c in DATA['sellColumns']]


@route('mall/time/limit/sell', user=False)
def limit_sell(f, u):
    return [find(DATA['goods'], i) for i in DATA['limitSell']]


@route('groupBuying/get', user=False)
def group_buy(f, u):
    return find(DATA['groupBuys'], f.get('groupBuyingId'))


@route('jvhePort/violation', user=False)
def violations(f, u):
    return {'lists': DATA['violations'].get(f.get('licencePlate', ''), [])}


@route('oil/card/today/oil/price', user=False)
def oil_price(f, u):
    prices = DATA['oilPrices']
    return prices.get(f.get('city', '').rstrip('省市'), prices['全国'])


def png(name, width=240, height=120):
    """A solid-colour PNG whose colour follows from the name."""
    rgb = hashlib.md5(name.encode('utf-8')).digest()[:3]

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))

    return (b'\x89PNG\r\n\x1a\n'
            + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress((b'\x00' + rgb * width) * height))
            + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):

    def send(self, body, content_type):
        self.send_response(200)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def answer(self):
        url = urlsplit(self.path)
        if url.path.startswith('/img/') and url.path.endswith('.png'):
            return self.send(png(url.path[5:-4]), 'image/png')
        form = parse_qs(url.query, keep_blank_values=True)
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        if 'x-www-form-urlencoded' in (self.headers.get('Content-Type') or ''):
            form.update(parse_qs(body.decode('utf-8'), keep_blank_values=True))
        f = {k: v[0] for k, v in form.items()}
        path = url.path[len('/api/'):] if url.path.startswith('/api/') else ''
        try:
            with LOCK:
                user = USERS.get(TOKENS.get(self.headers.get('token') or ''))
                if path in ROUTES:
                    handler, needs_user = ROUTES[path]
                    if needs_user and user is None:
                        raise ApiError(3001, '请重新登录')
                    data = handler(f, user)
                elif '/' in path and path in DATA:
                    data = DATA[path]
                    if isinstance(data, dict) and 'rows' in data:
                        data = dict(data, rows=page(data['rows'], f))
                else:
                    raise ApiError(404, 'not found')
            envelope = {'code': 200, 'msg': 'success', 'data': data}
        except ApiError as e:
            envelope = {'code': e.code, 'msg': e.msg, 'data': None}
        self.send(json.dumps(envelope, ensure_ascii=False).encode('utf-8'), 'application/json; charset=utf-8')

    do_GET = do_POST = answer


if __name__ == '__main__':
    print('stand-in API server on http://127.0.0.1:%d/api/' % PORT)
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
